package unnamed;

/**
 * Descriptor of the node kinds at the BaseObject8 level: a singleton with a name and a numeric id.
 */
public abstract class ConfigFactory extends Controller
{
    protected ConfigFactory (final String name, final int id)
    {
        super (name, id);
    }
}

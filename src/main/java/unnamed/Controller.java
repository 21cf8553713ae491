package unnamed;

/**
 * Descriptor of the node kinds that a controller-level node (HandleRef) has: a singleton with a
 * name and a numeric id.
 */
public abstract class Controller extends ParameterType9
{
    protected Controller (final String name, final int id)
    {
        super (name, id);
    }
}

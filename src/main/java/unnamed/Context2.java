package unnamed;

/**
 * Descriptor base: a singleton with a name and a numeric id.
 */
public abstract class Context2 extends ParameterType9
{
    protected Context2(final String name, final int id)
    {
        super(name, id);
    }
}

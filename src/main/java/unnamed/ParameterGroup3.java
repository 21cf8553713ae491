package unnamed;

/**
 * Descriptor base of the {@link BaseObject5} nodes.
 */
public abstract class ParameterGroup3 extends Context2
{
    protected ParameterGroup3(final String name, final int id)
    {
        super(name, id);
    }
}

package unnamed;

/**
 * Descriptor base of the {@link ParameterBase5} nodes: a singleton with a name and a numeric id.
 */
public abstract class ParameterSource2 extends Context2
{
    protected ParameterSource2(final String name, final int id)
    {
        // Passes the name and id unchanged to Context2.
        super(name, id);
    }
}

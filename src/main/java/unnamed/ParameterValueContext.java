package unnamed;

/**
 * Descriptor base of the parameters that hold a {@link ParameterValue} ({@link ObservableParameter9}):
 * gives the key their value changes are recorded under.
 */
public class ParameterValueContext extends ParameterContext implements NodeContext
{
    /**
     * Protected: only subclasses, with their own name and id, create these descriptors.
     */
    protected ParameterValueContext(final String name, final int id)
    {
        super(name, id);
    }

    /** The key of the parameter's value. */
    public DescriptorKey getValue()
    {
        return key("value");
    }
}

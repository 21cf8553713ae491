package unnamed;

/**
 * Descriptor of the string parameters ({@link StringParameterInstance}); the first commit gives it
 * no id of its own.
 */
public class StringParameterStore extends ParameterType
{
    /**
     * The id is 0, as the class comment says.
     */
    public static final StringParameterStore INSTANCE = new StringParameterStore("string_parameter", 0);

    protected StringParameterStore(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode()
    {
        // Every node this descriptor creates is a StringParameterInstance.
        return new StringParameterInstance();
    }

    public DescriptorKey textProperty()
    {
        // A key for "text" is built on each call.
        return key("text");
    }
}

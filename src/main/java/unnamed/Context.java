package unnamed;

/**
 * The context a selection or a node works in: the descriptor of the node's kind, kept in the
 * descriptor chain below the parameter types so one descriptor can be returned as either.
 */
public abstract class Context extends ContextHub implements Node, DocumentOwner
{
    protected Context(final String name, final int id)
    {
        super(name, id);
    }

    // The keys under which the observable parameters of the kind record changes and tell listeners

    public DescriptorKey valueProperty()
    {
        // Each key is looked up by name on every call rather than held.
        return key("value");
    }

    public DescriptorKey intValueProperty()
    {
        return key("int_value");
    }

    public DescriptorKey flagProperty()
    {
        return key("flag");
    }

    public DescriptorKey secondFlagProperty()
    {
        return key("second_flag");
    }

    public DescriptorKey nameProperty()
    {
        return key("name");
    }

    public DescriptorKey thirdFlagProperty()
    {
        return key("third_flag");
    }

    public DescriptorKey colorProperty()
    {
        return key("color");
    }

    public DescriptorKey modeProperty()
    {
        return key("mode");
    }
}

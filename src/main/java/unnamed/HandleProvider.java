package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the named parameter nodes ({@link CoreHandle}); the first commit gives it no id of its own.
 */
public class HandleProvider extends Context2
{
    /**
     * The shared instance, with id 0.
     */
    public static final HandleProvider INSTANCE = new HandleProvider("named_parameter", 0);

    protected HandleProvider(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return CoreHandle.class;
    }

    /**
     * Returns a new node on each call, of the class that getInstanceClass names.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new CoreHandle();
    }
    /**
     * Each method gives the key of the matching name; the strings are the key names, so renaming
     * one changes the key.
     */
    public DescriptorKey nameProperty()
    {
        return key("name");
    }

    public DescriptorKey displayNameProperty()
    {
        return key("display_name");
    }

    public DescriptorKey descriptionProperty()
    {
        return key("description");
    }

    public DescriptorKey unitProperty()
    {
        return key("unit");
    }

    public DescriptorKey categoryProperty()
    {
        return key("category");
    }

    public DescriptorKey hintProperty()
    {
        return key("hint");
    }

    public DescriptorKey formatProperty()
    {
        return key("format");
    }

    public DescriptorKey suffixProperty()
    {
        return key("suffix");
    }

    public DescriptorKey prefixProperty()
    {
        return key("prefix");
    }

    public DescriptorKey orderProperty()
    {
        return key("order");
    }
}

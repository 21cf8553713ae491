package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the located nodes ({@link Copyable2}); the first commit gives it no id of its own.
 */
public class Timebase extends ParameterType9
{
    /**
     * The one shared descriptor, named timebase with id 0.
     */
    public static final Timebase INSTANCE = new Timebase("timebase", 0);

    protected Timebase(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey locationProperty()
    {
        return key("location");
    }

    public DescriptorKey visibleProperty()
    {
        return key("visible");
    }

    public DescriptorKey armedProperty()
    {
        return key("armed");
    }

    public DescriptorKey selectedProperty()
    {
        return key("selected");
    }

    public DescriptorKey mutedProperty()
    {
        return key("muted");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a new Copyable2.
        return new Copyable2();
    }
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the layers ({@link ViewHandle}), with the keys of their title, colour, editable
 * flag, insertion layer, visibility and enabled flag; the first commit gives it no id of its own.
 */
public class LayerContext extends Context2
{
    /**
     * The shared descriptor; id 0 is passed to Context2 unchanged.
     */
    public static final LayerContext INSTANCE = new LayerContext("layer", 0);

    protected LayerContext(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Must name the same class that createInstance builds, here ViewHandle.
     */
    @Override
    public Class getInstanceClass()
    {
        return ViewHandle.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new ViewHandle();
    }

    /**
     * Each key getter calls key with a fixed name on every call, so renaming a string changes
     * which key is read.
     */
    public DescriptorKey getTitleId()
    {
        return key("title");
    }

    public DescriptorKey getColorId()
    {
        return key("color");
    }

    public DescriptorKey getEditableId()
    {
        return key("editable");
    }

    public DescriptorKey getInsertionId()
    {
        return key("insertion_layer");
    }

    public DescriptorKey getVisibleId()
    {
        return key("visible");
    }

    public DescriptorKey getEnabledId()
    {
        return key("enabled");
    }
}

package unnamed;

/**
 * Singleton type of {@link Parameter29}: gives the keys of its zoom, sizes, flags, overflow mode
 * and alignment.
 */
public class ParameterType8 extends Context2 implements CpCKind
{
    public static final ParameterType8 INSTANCE = new ParameterType8();

    private ParameterType8()
    {
        // Private, so INSTANCE is the only one; it is named view_layout with id 0.
        super("view_layout", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must match the class that createInstance returns.
        return Parameter29.class;
    }

    @Override
    protected Parameter29 createInstance()
    {
        return new Parameter29();
    }

    public DescriptorKey zoomField()
    {
        return key("zoom");
    }

    /**
     * Width and height each come as a pixel key and a dip key; these are separate keys, and
     * nothing here converts one to the other.
     */
    public DescriptorKey pixelWidthField()
    {
        return key("pixel_width");
    }

    public DescriptorKey dipWidthField()
    {
        return key("dip_width");
    }

    public DescriptorKey pixelHeightField()
    {
        return key("pixel_height");
    }

    public DescriptorKey dipHeightField()
    {
        return key("dip_height");
    }

    /**
     * horiz_resizing and vert_resizing are separate keys, one per axis.
     */
    public DescriptorKey horizResizingField()
    {
        return key("horiz_resizing");
    }

    public DescriptorKey visibleField()
    {
        return key("visible");
    }

    public DescriptorKey selectableField()
    {
        return key("selectable");
    }

    public DescriptorKey vertResizingField()
    {
        return key("vert_resizing");
    }

    public DescriptorKey lockedField()
    {
        return key("locked");
    }

    public DescriptorKey activeField()
    {
        return key("active");
    }

    public DescriptorKey overflowModeField()
    {
        return key("overflow_mode");
    }

    public DescriptorKey alignmentField()
    {
        return key("alignment");
    }

    public DescriptorKey highlightedField()
    {
        return key("highlighted");
    }

    public DescriptorKey bypassedField()
    {
        return key("bypassed");
    }

    public DescriptorKey mutedField()
    {
        return key("muted");
    }

    public DescriptorKey soloedField()
    {
        return key("soloed");
    }
}

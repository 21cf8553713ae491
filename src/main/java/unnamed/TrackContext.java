package unnamed;

/**
 * Descriptor of a parameter with data, a value and a label ({@link AbstractParameter5}): gives the
 * keys of those three properties.
 */
public class TrackContext extends DoubleParameterHandle
    implements TrackContextModel, TrackContextNode, TrackContextBase, TrackContextView, TrackContextSource,
    TrackContextInterface, TrackContextHandle
{
    protected TrackContext(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey getDataProperty()
    {
        // Each key is looked up by its literal name, so renaming a string changes which property
        // it refers to.
        return key("data");
    }

    public DescriptorKey getValueProperty()
    {
        return key("value");
    }

    public DescriptorKey getLabelProperty()
    {
        return key("label");
    }
}

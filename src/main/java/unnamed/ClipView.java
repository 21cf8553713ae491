package unnamed;

/**
 * Descriptor base of the nodes at the DeviceView level.
 */
public abstract class ClipView extends BaseObjectType
{
    protected ClipView (final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey getValueField()
    {
        // The key of the value field of this descriptor's nodes.
        return key("value");
    }
}

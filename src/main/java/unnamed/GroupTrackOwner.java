package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of track groups ({@link TrackGroupNode}): creates them and gives the keys of their
 * track, index, slot, mode and depth.
 */
public class GroupTrackOwner extends Context2 implements CopyOwner, ChannelOwner, ObjectOwner
{
    public static final GroupTrackOwner INSTANCE = new GroupTrackOwner("track_group", 0);

    protected GroupTrackOwner(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return TrackGroupNode.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new TrackGroupNode();
    }

    public DescriptorKey getTrackParameter()
    {
        return key("track");
    }

    public DescriptorKey getIndexParameter()
    {
        return key("index");
    }

    public DescriptorKey getSlotParameter()
    {
        return key("slot");
    }

    public DescriptorKey getModeParameter()
    {
        return key("mode");
    }

    public DescriptorKey getDepthParameter()
    {
        return key("depth");
    }
}

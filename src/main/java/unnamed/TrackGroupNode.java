package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A group of tracks in a document: the concrete class of {@link AbstractTrackGroup}, created by
 * {@link GroupTrackOwner}.
 */
public class TrackGroupNode extends AbstractTrackGroup
{
    public TrackGroupNode()
    {
    }

    @Override
    public TrackGroupNode createGroupNode()
    {
        return new ParameterCopier().copy(this);
    }

    @Override
    public GroupTrackOwner getGroupOwner()
    {
        return GroupTrackOwner.INSTANCE;
    }
}

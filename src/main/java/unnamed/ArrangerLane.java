package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;

/**
 * A lane of the arranger: a track whose clips lie on its timeline.
 */
public class ArrangerLane extends ArrangerTrack
{
    private final TrackKind kind;
    private final ArrangerLaneContent content = new ArrangerLaneContent(this);

    public ArrangerLane(final TrackKind kind, final ChannelType type)
    {
        super(type);
        assert Checks.checkArgument(kind != null);
        this.kind = kind;
    }

    public TrackKind getKind()
    {
        return kind;
    }

    public ArrangerLaneContent getContent()
    {
        return content;
    }

    /** A lane shows its own clips. */
    @Override
    public ArrangerLane getLane()
    {
        return this;
    }
}

package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;

/**
 * A lane of the arranger: a track whose clips lie on its timeline.
 */
public class ArrangerLane extends ArrangerTrack
{
    private final TrackKind kind;
    private final ArrangerLaneContent content = new ArrangerLaneContent(this);
    private final NoteEditContext editContext = new NoteEditContext();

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

    /** The timeline of the lane's content: the item its edits act on. */
    public LaneTimeline getItem()
    {
        return content.getTimeline();
    }

    /** The note editing context of the lane. */
    public NoteEditContext getEditContext()
    {
        return editContext;
    }

    /** The context the lane's track edits run in: alias of getEditContext. */
    public NoteEditContext getTrackContext()
    {
        return editContext;
    }

    /** A lane shows its own clips. */
    @Override
    public ArrangerLane getLane()
    {
        return this;
    }
}

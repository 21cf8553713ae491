package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;

/**
 * A lane of the arranger: a track whose clips lie on its timeline, and the target of the notes that
 * the clip editor's keyboard plays while one of its clips is shown there.
 */
public class ArrangerLane extends ArrangerTrack implements com.drarovan.ramona.core.ItemContainer, NoteTarget
{
    private final TrackKind kind;
    /**
     * Field initializers run after super(type) but before kind is assigned, so the content, and
     * the LaneTimeline it builds, get a lane whose kind is still null.
     */
    private final ArrangerLaneContent content = new ArrangerLaneContent(this);
    private final NoteEditContext editContext = new NoteEditContext();
    private final NoteMonitor noteMonitor = new NoteMonitor();
    private final ChannelSettings channelSettings = new ChannelSettings();
    /**
     * Must stay declared after noteMonitor: fields initialize in declaration order, so moving it
     * up would hand the output a null monitor.
     */
    private final NoteOutput noteOutput = new EngineNoteOutput(noteMonitor);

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

    /**
     * The clips of the lane as the arranger's editor selects and edits them: the events of its
     * timeline, in the order of their starts; adding or removing one adds it to or removes it from the
     * timeline.
     */
    @Override
    public java.util.List<TimelineEvent> getItems()
    {
        final LaneTimeline timeline = content.getTimeline();
        // A live view with nothing copied: every read asks the timeline again, so sizes and
        // indexes follow later edits. set and add at an index are not overridden and throw
        // UnsupportedOperationException.
        return new java.util.AbstractList<TimelineEvent>()
        {
            @Override
            public TimelineEvent get(final int index)
            {
                return timeline.getAllEvents().get(index);
            }

            @Override
            public int size()
            {
                return timeline.getAllEvents().size();
            }

            @Override
            public boolean add(final TimelineEvent event)
            {
                // The timeline decides where the event lands; the list never picks a position.
                timeline.addEvent(event);
                return true;
            }

            @Override
            public boolean remove(final Object event)
            {
                // Asked before the removal, since afterwards the event would no longer be held and
                // the result would always be false.
                final boolean held = timeline.getAllEvents().contains(event);
                timeline.removeEvent((TimelineEvent) event);
                return held;
            }
        };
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

    @Override
    public NoteMonitor getNoteMonitor()
    {
        return noteMonitor;
    }

    /** Where the audio engine takes the notes played to the track (its stand-in here). */
    @Override
    public NoteOutput getNoteOutput()
    {
        return noteOutput;
    }

    /** The channel that notes played to the track go on. */
    @Override
    public ChannelSettings getChannelSettings()
    {
        return channelSettings;
    }
}

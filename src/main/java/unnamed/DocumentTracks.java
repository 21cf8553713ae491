package unnamed;

/**
 * The tracks of a document as a clip editor sees them: the clips selected in them, the listeners
 * told when that changes, and what kinds of clips the tracks hold.
 */
public class DocumentTracks implements ClipEditorTrack
{
    public DocumentTracks(final Document document)
    {
        assert Preconditions.check(document != null);
        this.document = document;
        // Registered in the constructor, so this selection follows the arranger editor from the
        // start. The listener is never removed here.
        document.getRoot().selectionObservable().addListener(this::follow);
    }

    @Override
    public Document getModel()
    {
        return document;
    }

    @Override
    public ListenerList<SelectionListener> selectionObservable()
    {
        return selectionListeners;
    }

    /** The selected clips, which the clip editor shows. */
    @Override
    public SelectionState getSelection()
    {
        return clips;
    }

    /**
     * Selects the clips among the items in the document's arranger editor, whose cut, paste, duplicate and moves act on
     * them; this selection follows it.
     */
    public void select(final java.util.List<? extends com.drarovan.ramona.core.DocumentNode> items)
    {
        final ArrangerEditor editor = document.getRoot();
        editor.clearOthers();
        // Items that are not SelectableItem are dropped silently.
        Lists.filterByType(items, SelectableItem.class).forEach(editor::addSelection);
        editor.commitSelection();
    }

    /**
     * Selects the clips that the document's arranger editor selects, after each of its selection steps and edits, as this
     * selection, and their lanes over the span of the clips in the document's time selection, which its edits (split,
     * fades) act on; tells the selection listeners.
     */
    private void follow(final Object event)
    {
        // Only timeline events count as clips; any other selected item is ignored.
        final java.util.List<TimelineEvent> selected =
            Lists.filterByType(document.getRoot().getSelection(), TimelineEvent.class);
        clips.setItems(selected);
        // LinkedHashSet keeps one entry per lane when several clips share it, in the order each
        // lane's first clip appears.
        final java.util.Set<ArrangerLane> lanes = new java.util.LinkedHashSet<>();
        // Assumes each selected clip sits in a LaneTimeline; any other container throws
        // ClassCastException.
        selected.forEach(clip -> lanes.add(((LaneTimeline) clip.getContainer()).getLane()));
        document.getTimeSelection().setItems(new java.util.ArrayList<>(lanes));
        // min and max exist only with at least one clip; with none, the time range keeps its old
        // value. Clips spanning 2 to 4 and 3 to 8 give the range 2 to 8.
        if (!selected.isEmpty())
        {
            document.getTimeSelection().setRange(selected.stream().mapToDouble(TimelineEvent::getStart).min().getAsDouble(),
                selected.stream().mapToDouble(TimelineEvent::getEnd).max().getAsDouble());
        }
        // The toggles follow the lane of the first selected clip, or no track when nothing is
        // selected.
        followTrack(selected.isEmpty() ? null : ((LaneTimeline) selected.get(0).getContainer()).getLane());
        // Listeners are told last, once clips, lanes, range and toggles are all updated.
        selectionListeners.forEach(listener -> listener.selectionChanged(clips));
    }

    /**
     * Answers what the clip editor's section toggles ask from the track of the clip shown, or from none: whether it is an
     * audio track, and the kinds of clip it holds.
     */
    private void followTrack(final ArrangerLane track)
    {
        // With no track every toggle reads false.
        audioTrack.setValue(track != null && track.getChannel().getType() == ChannelType.AUDIO);
        audioClips.setValue(track != null && track.getItems().stream().anyMatch(AudioEvent.class::isInstance));
        noteClips.setValue(track != null && track.getItems().stream().anyMatch(SequenceEvent.class::isInstance));
        // a lane's timeline takes audio and note clips alike
        hybridTrack.setValue(track != null);
    }

    @Override
    public BooleanValue showAudioEditor()
    {
        return showAudioEditor;
    }

    @Override
    public BooleanValue isAudioTrack()
    {
        return audioTrack;
    }

    @Override
    public BooleanValue hasAudioClips()
    {
        return audioClips;
    }

    @Override
    public BooleanValue hasNoteClips()
    {
        return noteClips;
    }

    @Override
    public BooleanValue isHybridTrack()
    {
        return hybridTrack;
    }

    @Override
    public boolean isAutomationVisible()
    {
        return automationVisible.getValue();
    }

    @Override
    public BooleanValue getAutomationParam()
    {
        return automationVisible;
    }

    private final Document document;
    private final SelectionState clips = new SelectionState();
    private final ListenerList<SelectionListener> selectionListeners = new ListenerList<>();
    /**
     * All toggles start false and stay so until the first selection change sets them.
     */
    private final BooleanValue showAudioEditor = new SimpleBooleanValue(false);
    private final BooleanValue audioTrack = new SimpleBooleanValue(false);
    private final BooleanValue audioClips = new SimpleBooleanValue(false);
    private final BooleanValue noteClips = new SimpleBooleanValue(false);
    private final BooleanValue hybridTrack = new SimpleBooleanValue(false);
    private final BooleanValue automationVisible = new SimpleBooleanValue(false);
}

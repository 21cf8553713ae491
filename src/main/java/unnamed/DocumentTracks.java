package unnamed;

/**
 * The tracks of a document as a clip editor sees them: the document's time selection, the
 * listeners told when it changes, and what kinds of clips the tracks hold.
 */
public class DocumentTracks implements ClipEditorTrack
{
    public DocumentTracks(final Document document)
    {
        assert Preconditions.check(document != null);
        this.document = document;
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

    @Override
    public SelectionState getSelection()
    {
        return document.getTimeSelection();
    }

    /**
     * Selects the items in the document's time selection, and its clips in the document's arranger editor, whose cut,
     * paste, duplicate and moves act on them; tells the selection listeners.
     */
    public void select(final java.util.List<? extends com.drarovan.ramona.core.DocumentNode> items)
    {
        final SelectionState selection = getSelection();
        selection.setItems(items);
        final ArrangerEditor editor = document.getRoot();
        editor.clearOthers();
        Lists.filterByType(items, SelectableItem.class).forEach(editor::addSelection);
        editor.commitSelection();
        selectionListeners.forEach(listener -> listener.selectionChanged(selection));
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
    private final ListenerList<SelectionListener> selectionListeners = new ListenerList<>();
    private final BooleanValue showAudioEditor = new SimpleBooleanValue(false);
    private final BooleanValue audioTrack = new SimpleBooleanValue(false);
    private final BooleanValue audioClips = new SimpleBooleanValue(false);
    private final BooleanValue noteClips = new SimpleBooleanValue(false);
    private final BooleanValue hybridTrack = new SimpleBooleanValue(false);
    private final BooleanValue automationVisible = new SimpleBooleanValue(false);
}

package unnamed;

/**
 * The state of a clip editor, with the settings that content dropped into it goes in with.
 */
public class ClipEditorModel
{
    /**
     * Final, so the editor keeps the insertion settings it was built with.
     */
    private final EditSettings insertionContext;

    public ClipEditorModel(final EditSettings insertionContext)
    {
        this.insertionContext = insertionContext;
    }

    /** The settings that content inserted into the editor goes in with. */
    public EditSettings getInsertionContext()
    {
        return insertionContext;
    }

    /** The modes the editor edits in. */
    public EditorState getState()
    {
        return state;
    }

    /** Whether the clip content is shown (true) or the note editor (false): a Boolean. */
    public com.drarovan.ramona.core.Property clipContentProperty()
    {
        return clipContent;
    }

    /** The key of the info line shown: a String, or null for none. */
    public com.drarovan.ramona.core.Property infoLineKeyProperty()
    {
        return infoLineKey;
    }

    /** Whether the info line is shown: a Boolean. */
    public com.drarovan.ramona.core.Property infoLineVisibleProperty()
    {
        return infoLineVisible;
    }

    /** The height of the info line: a Number, or null for its own. */
    public com.drarovan.ramona.core.Property infoLineSizeProperty()
    {
        return infoLineSize;
    }

    /** The lane selected in the editor: a LaneSelectionItem, or null. */
    public com.drarovan.ramona.core.Property selectedLaneProperty()
    {
        return selectedLane;
    }

    public ScrollPositionSource getNoteScrollPosition()
    {
        return noteScrollPosition;
    }

    /**
     * These fields are declared below the accessors but are still initialised before the
     * constructor body runs.
     */
    private final EditorState state = new EditorState();
    /**
     * Starts by showing the clip content rather than the note editor.
     */
    private final com.drarovan.ramona.core.ValueProperty clipContent = new com.drarovan.ramona.core.ValueProperty(this, Boolean.TRUE);
    /**
     * No info line key until one is set.
     */
    private final com.drarovan.ramona.core.ValueProperty infoLineKey = new com.drarovan.ramona.core.ValueProperty(this, null);
    /**
     * The info line starts hidden.
     */
    private final com.drarovan.ramona.core.ValueProperty infoLineVisible = new com.drarovan.ramona.core.ValueProperty(this, Boolean.FALSE);
    /**
     * A null height lets the info line take its own size.
     */
    private final com.drarovan.ramona.core.ValueProperty infoLineSize = new com.drarovan.ramona.core.ValueProperty(this, null);
    /**
     * No lane is selected at first.
     */
    private final com.drarovan.ramona.core.ValueProperty selectedLane = new com.drarovan.ramona.core.ValueProperty(this, null);
    /**
     * The note view's scroll position, made with this model.
     */
    private final ScrollPositionSource noteScrollPosition = new ScrollPositionSource(this);
}

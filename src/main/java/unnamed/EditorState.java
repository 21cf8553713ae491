package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * The modes a clip editor edits in: the edit mode of its drags and the note edit mode.
 */
public class EditorState
{
    /** The edit mode: an EditMode, such as COMPING. */
    public Property editModeProperty()
    {
        return editMode;
    }

    /** The note edit mode: a NoteEditMode. */
    public Property noteEditModeProperty()
    {
        return noteEditMode;
    }

    /**
     * A new state starts in the MOVE edit mode and the ALL_NOTES note edit mode.
     */
    private final ValueProperty editMode = new ValueProperty(this, EditModes.MOVE);
    private final ValueProperty noteEditMode = new ValueProperty(this, NoteEditMode.ALL_NOTES);
}

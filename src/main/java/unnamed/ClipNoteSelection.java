package unnamed;

/**
 * Selects the notes of clips.
 */
public class ClipNoteSelection extends NamedSelector
{
    private static final ClipNoteSelection INSTANCE = new ClipNoteSelection();

    public static ClipNoteSelection getInstance()
    {
        return INSTANCE;
    }

    /**
     * Protected so subclasses can exist; getInstance returns the shared one.
     */
    protected ClipNoteSelection()
    {
        super("clip_note_selection");
    }
}

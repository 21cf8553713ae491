package unnamed;

/**
 * The clip launcher of a document: its clip selection editor and its scene slots.
 */
public class ClipLauncherSession
{
    private final ClipSelectionEditor editor;
    /**
     * Each session makes its own slots model, which lives as long as the session.
     */
    private final ClipSlotsModel clipSlots = new ClipSlotsModel();

    public ClipLauncherSession(final ClipSelectionEditor editor)
    {
        assert editor != null;
        this.editor = editor;
    }

    /**
     * Returns the same editor as getSelectionEditor.
     */
    public ClipSelectionEditor getEditor()
    {
        return editor;
    }

    /** The editor of the launcher's selection and focus; the session's one editor. */
    public ClipSelectionEditor getSelectionEditor()
    {
        return editor;
    }

    public ClipSlotsModel getClipSlots()
    {
        return clipSlots;
    }
}

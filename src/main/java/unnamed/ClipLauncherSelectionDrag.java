package unnamed;

/**
 * Rubber-band selection of clip slots in the clip launcher, acting on the launcher's selection.
 */
public class ClipLauncherSelectionDrag extends DragOperation
{
    private final ClipSelectionEditor editor;

    public ClipLauncherSelectionDrag(final ClipSelectionEditor editor)
    {
        super(DragType.SELECTION, 0.0, 0.0);
        assert editor != null;
        // The drag holds on to the editor for the whole gesture; the editor holds the selection.
        this.editor = editor;
    }

    public ClipSelectionEditor getEditor()
    {
        return editor;
    }
}

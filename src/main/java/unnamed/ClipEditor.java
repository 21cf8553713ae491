package unnamed;

/**
 * An editor that shows a clip; items inside it keep their lanes in editor form.
 */
public interface ClipEditor
{
    /** The panel the editor shows its clip in. */
    EditorPanel getPanel();

    /** The clips the editor shows. */
    ClipList getClipList();
}

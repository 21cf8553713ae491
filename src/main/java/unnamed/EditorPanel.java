package unnamed;

/**
 * The panel of a clip editor.
 */
public interface EditorPanel
{
    /** The view that shows the clip's events. */
    EditorView getView();
}

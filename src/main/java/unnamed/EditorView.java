package unnamed;

/**
 * The view of a clip editor's panel.
 */
public interface EditorView
{
    /** The grid that edits in the view quantize to. */
    GridModel getGridSettings();
}

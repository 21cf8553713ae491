package unnamed;

/**
 * The tool a pointer gesture in an editor is made with.
 */
public enum ToolKind
{
    /**
     * A gesture is made with exactly one of these three kinds.
     */
    SELECTION,
    PENCIL,
    ERASER
}

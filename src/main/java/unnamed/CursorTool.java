package unnamed;

/**
 * The tool that places the play cursor.
 */
public class CursorTool extends EditorTool
{
    private static final CursorTool INSTANCE = new CursorTool();

    public static CursorTool getInstance()
    {
        return INSTANCE;
    }

    protected CursorTool()
    {
        // Named "cursor", the same name CursorHandle gives its feature.
        super("cursor");
    }
}

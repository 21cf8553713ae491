package unnamed;

/**
 * The tool that edits the content of clips in place.
 */
public class ClipEditTool extends EditorTool
{
    /**
     * The one shared tool; the protected constructor still lets subclasses make their own.
     */
    private static final ClipEditTool INSTANCE = new ClipEditTool();

    public static ClipEditTool getInstance()
    {
        return INSTANCE;
    }

    protected ClipEditTool()
    {
        super("clip_edit");
    }
}

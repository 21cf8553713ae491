package unnamed;

/**
 * The tool that zooms into the part of the timeline it is dragged over.
 */
public class ZoomTool extends EditorTool
{
    /**
     * Made at class load; the protected constructor still lets subclasses make more.
     */
    private static final ZoomTool INSTANCE = new ZoomTool();

    public static ZoomTool getInstance()
    {
        return INSTANCE;
    }

    protected ZoomTool()
    {
        super("zoom");
    }
}

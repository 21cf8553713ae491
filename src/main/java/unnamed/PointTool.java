package unnamed;

/**
 * The tool that draws single automation points.
 */
public class PointTool extends EditorTool
{
    /**
     * One shared tool. The protected constructor still allows subclasses.
     */
    private static final PointTool INSTANCE = new PointTool();

    public static PointTool getInstance()
    {
        return INSTANCE;
    }

    protected PointTool()
    {
        super("point");
    }
}

package unnamed;

/**
 * The tool that bends the curves between automation points.
 */
public class BendTool extends EditorTool
{
    /**
     * Created eagerly at class load; the protected constructor still allows subclasses.
     */
    private static final BendTool INSTANCE = new BendTool();

    public static BendTool getInstance()
    {
        return INSTANCE;
    }

    protected BendTool()
    {
        super("bend");
    }
}

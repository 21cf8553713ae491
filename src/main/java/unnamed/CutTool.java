package unnamed;

/**
 * Cutting the selection to the clipboard.
 */
public class CutTool extends Feature
{
    /**
     * The single shared instance, under the feature name "cut".
     */
    private static final CutTool INSTANCE = new CutTool();

    public static CutTool getInstance()
    {
        return INSTANCE;
    }

    protected CutTool()
    {
        super("cut");
    }
}

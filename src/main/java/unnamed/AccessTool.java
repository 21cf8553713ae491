package unnamed;

/**
 * Which parts of the document may be edited.
 */
public class AccessTool extends Feature
{
    /**
     * One shared instance; the protected constructor still allows subclasses.
     */
    private static final AccessTool INSTANCE = new AccessTool();

    public static AccessTool getInstance()
    {
        return INSTANCE;
    }

    protected AccessTool()
    {
        super("access");
    }
}

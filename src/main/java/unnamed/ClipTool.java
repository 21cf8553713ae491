package unnamed;

/**
 * Actions on clips.
 */
public class ClipTool extends Feature
{
    /**
     * Shared instance; getInstance always returns this one.
     */
    private static final ClipTool INSTANCE = new ClipTool();

    public static ClipTool getInstance()
    {
        return INSTANCE;
    }

    protected ClipTool()
    {
        super("clip");
    }
}

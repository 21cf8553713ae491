package unnamed;

/**
 * Copying the selection to the clipboard.
 */
public class CopyTool extends Feature
{
    /**
     * The one shared tool; the constructor is protected, so only subclasses make more.
     */
    private static final CopyTool INSTANCE = new CopyTool();

    public static CopyTool getInstance()
    {
        return INSTANCE;
    }

    protected CopyTool()
    {
        // The feature's id is "copy".
        super("copy");
    }
}

package unnamed;

/**
 * Resizing the selected items.
 */
public class ResizeTool extends Feature
{
    /**
     * The single shared instance, under the key "resize"; getInstance always returns this one.
     */
    private static final ResizeTool INSTANCE = new ResizeTool();

    public static ResizeTool getInstance()
    {
        return INSTANCE;
    }

    protected ResizeTool()
    {
        super("resize");
    }
}

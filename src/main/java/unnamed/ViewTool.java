package unnamed;

/**
 * The views of the timeline.
 */
public class ViewTool extends ViewFeature
{
    /**
     * The one shared tool; the constructor is protected so subclasses can exist.
     */
    private static final ViewTool INSTANCE = new ViewTool();

    public static ViewTool getInstance()
    {
        return INSTANCE;
    }

    protected ViewTool()
    {
        super("view");
    }
}

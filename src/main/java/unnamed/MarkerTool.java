package unnamed;

/**
 * The markers of the timeline.
 */
public class MarkerTool extends Feature
{
    /**
     * The one shared instance, made when the class is loaded.
     */
    private static final MarkerTool INSTANCE = new MarkerTool();

    public static MarkerTool getInstance()
    {
        return INSTANCE;
    }

    /**
     * "marker" is the name this feature passes to Feature.
     */
    protected MarkerTool()
    {
        super("marker");
    }
}

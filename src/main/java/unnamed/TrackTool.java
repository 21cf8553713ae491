package unnamed;

/**
 * Actions on tracks.
 */
public class TrackTool extends Feature
{
    /**
     * The shared instance, made when the class loads; the constructor stays protected for
     * subclasses.
     */
    private static final TrackTool INSTANCE = new TrackTool();

    public static TrackTool getInstance()
    {
        return INSTANCE;
    }

    protected TrackTool()
    {
        super("track");
    }
}

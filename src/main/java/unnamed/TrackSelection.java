package unnamed;

/**
 * The tool that selects whole tracks.
 */
public class TrackSelection extends EditorTool
{
    /**
     * The one shared instance; the constructor stays protected so subclasses can still be made.
     */
    private static final TrackSelection INSTANCE = new TrackSelection();

    public static TrackSelection getInstance()
    {
        return INSTANCE;
    }

    protected TrackSelection()
    {
        super("track_selection");
    }
}

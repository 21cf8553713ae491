package unnamed;

/**
 * The tool that edits the lanes of tracks.
 */
public class LaneEditTool extends EditorTool
{
    /**
     * One shared tool; the constructor stays protected for subclasses.
     */
    private static final LaneEditTool INSTANCE = new LaneEditTool();

    public static LaneEditTool getInstance()
    {
        return INSTANCE;
    }

    protected LaneEditTool()
    {
        super("lane_edit");
    }
}

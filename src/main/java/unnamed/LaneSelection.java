package unnamed;

/**
 * The tool that selects lanes.
 */
public class LaneSelection extends EditorTool
{
    private static final LaneSelection INSTANCE = new LaneSelection();

    public static LaneSelection getInstance()
    {
        return INSTANCE;
    }

    protected LaneSelection()
    {
        // The name this tool is known by.
        super("lane_selection");
    }
}

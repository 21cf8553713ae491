package unnamed;

/**
 * Splits the clips of the time selection at its edges, by the selection's edit mode.
 */
public class SplitTool extends Feature
{
    private static final SplitTool INSTANCE = new SplitTool();

    public static SplitTool getInstance()
    {
        return INSTANCE;
    }

    protected SplitTool()
    {
        super("split");
    }

    public void split(final SelectionState selection)
    {
        // The selection makes the cut itself, by its own edit mode.
        selection.split();
    }
}

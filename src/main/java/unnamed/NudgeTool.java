package unnamed;

/**
 * Nudging the selected items by the grid.
 */
public class NudgeTool extends Feature
{
    /**
     * One shared instance named "nudge"; the protected constructor still allows subclasses.
     */
    private static final NudgeTool INSTANCE = new NudgeTool();

    public static NudgeTool getInstance()
    {
        return INSTANCE;
    }

    protected NudgeTool()
    {
        super("nudge");
    }
}

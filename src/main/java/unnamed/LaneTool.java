package unnamed;

/**
 * Actions on lanes.
 */
public class LaneTool extends Feature
{
    /**
     * getInstance always returns this one object, created when the class loads.
     */
    private static final LaneTool INSTANCE = new LaneTool();

    public static LaneTool getInstance()
    {
        return INSTANCE;
    }

    protected LaneTool()
    {
        super("lane");
    }
}

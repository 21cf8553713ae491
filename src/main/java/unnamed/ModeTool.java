package unnamed;

/**
 * The edit mode of the timeline.
 */
public class ModeTool extends Feature
{
    /**
     * The one shared instance; the protected constructor leaves other instances to subclasses.
     */
    private static final ModeTool INSTANCE = new ModeTool();

    public static ModeTool getInstance()
    {
        return INSTANCE;
    }

    protected ModeTool()
    {
        super("mode");
    }
}

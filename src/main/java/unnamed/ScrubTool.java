package unnamed;

/**
 * Scrubbing through audio.
 */
public class ScrubTool extends Feature
{
    /**
     * One shared instance; the protected constructor leaves further instances to subclasses.
     */
    private static final ScrubTool INSTANCE = new ScrubTool();

    public static ScrubTool getInstance()
    {
        return INSTANCE;
    }

    protected ScrubTool()
    {
        super("scrub");
    }
}

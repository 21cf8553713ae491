package unnamed;

/**
 * The loop range of the transport.
 */
public class LoopTool extends Feature
{
    /**
     * The single shared instance; the constructor stays protected for subclasses.
     */
    private static final LoopTool INSTANCE = new LoopTool();

    public static LoopTool getInstance()
    {
        return INSTANCE;
    }

    protected LoopTool()
    {
        super("loop");
    }
}

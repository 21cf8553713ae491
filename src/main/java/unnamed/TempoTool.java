package unnamed;

/**
 * The tempo of the project.
 */
public class TempoTool extends Feature
{
    /**
     * The one shared feature; getInstance always returns this object.
     */
    private static final TempoTool INSTANCE = new TempoTool();

    public static TempoTool getInstance()
    {
        return INSTANCE;
    }

    protected TempoTool()
    {
        super("tempo");
    }
}

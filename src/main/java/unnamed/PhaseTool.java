package unnamed;

/**
 * Inverting the phase of audio.
 */
public class PhaseTool extends Feature
{
    /**
     * One shared instance; getInstance always returns this same object.
     */
    private static final PhaseTool INSTANCE = new PhaseTool();

    public static PhaseTool getInstance()
    {
        return INSTANCE;
    }

    protected PhaseTool()
    {
        super("phase");
    }
}

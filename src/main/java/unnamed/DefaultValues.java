package unnamed;

/**
 * Setting values back to their defaults.
 */
public class DefaultValues extends Feature
{
    /**
     * One shared instance, created when the class loads.
     */
    private static final DefaultValues INSTANCE = new DefaultValues();

    public static DefaultValues getInstance()
    {
        return INSTANCE;
    }

    protected DefaultValues()
    {
        super("default_values");
    }
}

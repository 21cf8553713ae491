package unnamed;

/**
 * Whether new and changed items take the program's default settings (their colour, their cached
 * beat) instead of their own.
 */
public class Defaults
{
    protected Defaults()
    {
    }

    public static boolean isDefault()
    {
        return useDefaults;
    }

    public static void setDefault(final boolean useDefaults)
    {
        Defaults.useDefaults = useDefaults;
    }

    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    private static volatile boolean useDefaults;
}

package unnamed;

/**
 * Options of the running program; the observers that follow the document act only while they are
 * active.
 */
public final class AppOptions
{
    /**
     * Volatile, so a change made on one thread is seen by observers on others.
     */
    private static volatile boolean active;

    private AppOptions()
    {
    }

    public static boolean isActive()
    {
        return active;
    }

    public static void setActive(boolean value)
    {
        active = value;
    }
}

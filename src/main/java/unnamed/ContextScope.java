package unnamed;

/**
 * Context keys for the panels a context can sit in; a key refining one of these applies only there.
 */
public final class ContextScope
{
    /**
     * Root keys with no parent. A key refining one answers true to isA for it.
     */
    public static final ContextKey ARRANGER = new ContextKey("arranger");
    public static final ContextKey MIXER = new ContextKey("mixer");

    private ContextScope()
    {
    }
}

package unnamed;

/**
 * How a split cuts an event; null means the default cut.
 */
public interface SplitOptions
{
    /** True when the piece after the cut keeps the event's fade-in instead of starting unfaded. */
    boolean keepsFadeIn();
}

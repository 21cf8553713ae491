package unnamed;

/**
 * A node that keeps state for its {@link StateListener}s, as much as the most demanding of them
 * needs.
 */
public interface StateListenerSource
{
    /**
     * Each added listener's required count goes toward how much state is kept.
     */
    void addListener (StateListener listener);

    void removeListener (StateListener listener);

    /** Asks the listeners again how much state they need. */
    void refresh ();
}

package unnamed;

/**
 * An event posted to a display's event loop, which calls {@link #dispatch()} on the event dispatch thread.
 */
public abstract class DisplayEvent {
    /**
     * Carries out the event; called once, on the event dispatch thread.
     */
    public abstract void dispatch();
}

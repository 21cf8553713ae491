package unnamed;

/**
 * Runs a runnable on the event dispatch thread.
 */
public class RunnableEvent extends DisplayEvent {
    private final Runnable runnable;

    public RunnableEvent(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void dispatch() {
        // Exceptions from the runnable propagate to whoever dispatches the event.
        runnable.run();
    }

    @Override
    public String toString() {
        return "RunnableEvent[" + runnable + "]";
    }
}

package unnamed;

/**
 * The clock of the document's master that playback runs on; it starts when a clip is launched.
 */
public class MasterClock
{
    public boolean isActive()
    {
        return active;
    }

    public void activate()
    {
        setActive(true);
    }

    public void deactivate()
    {
        setActive(false);
    }

    /** A start or stop goes to the listeners. */
    private void setActive(final boolean active)
    {
        final boolean old = this.active;
        this.active = active;
        // The old state is read before the write, so activating an active clock tells no one.
        if (active != old)
        {
            // The new state comes first, then the old one.
            listeners.fireValueChanged(this, active, old);
        }
    }

    public void addListener(final ValueListener listener)
    {
        listeners.addListener(listener);
    }

    public void removeListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    /**
     * A clock starts inactive.
     */
    private boolean active;
    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
}

package unnamed;

/**
 * Hosts the popup of a node: its controller opens the popup when it is closed and closes it when it
 * is open.
 */
public final class PopupHost
{
    private boolean open;

    /**
     * One Runnable serves the whole life of the host. Each run flips the open state.
     */
    private final Runnable controller = () -> open = !open;

    public Runnable controller()
    {
        return controller;
    }

    public boolean isOpen()
    {
        return open;
    }
}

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
        active = true;
    }

    public void deactivate()
    {
        active = false;
    }

    private boolean active;
}

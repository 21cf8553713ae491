package unnamed;

/**
 * The playback of one clip slot: active while the slot's clip plays.
 */
public class ClipSlotPlayback
{
    private final ClipSlot slot;
    /**
     * Starts inactive; activate and deactivate only set the flag, so repeating either has no
     * further effect.
     */
    private boolean active;

    public ClipSlotPlayback(final ClipSlot slot)
    {
        assert slot != null;
        this.slot = slot;
    }

    public ClipSlot getSlot()
    {
        return slot;
    }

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
}

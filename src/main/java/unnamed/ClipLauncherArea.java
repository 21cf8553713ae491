package unnamed;

import com.drarovan.flt.document.core.iface.TrackContainer;

/**
 * The clip launcher lane of a panel: the concrete {@link ClipLauncherTrackLane}, created by
 * {@link ClipLauncherAreaType}. Its slots are square, of the size set here.
 */
public class ClipLauncherArea extends ClipLauncherTrackLane
{
    /** The slot size in layout units until one is set (20, as the lane's own example gives it). */
    public static final int DEFAULT_SLOT_SIZE = 20;

    /**
     * Starts at the default size; setSlotSize keeps it above zero.
     */
    private int slotSize = DEFAULT_SLOT_SIZE;

    public ClipLauncherArea()
    {
    }

    /** Shows the container's tracks in the panel the context names (see {@link #activate}). */
    public void open(final TrackContainer trackContainer, final ActivationContext activationContext)
    {
        activate(trackContainer, activationContext);
    }

    @Override
    public int getSlotSize()
    {
        return slotSize;
    }

    public void setSlotSize(final int slotSize)
    {
        assert Preconditions.check(slotSize > 0);
        this.slotSize = slotSize;
        // Flags the lane as changed so that the new size is taken up.
        markDirty();
    }

    /** The lane's boolean value: whether its clip launcher is switched on. */
    @Override
    public Object getValue()
    {
        return getBooleanValue();
    }

    @Override
    public ClipLauncherTrackLane getArea()
    {
        // The area is its own lane.
        return this;
    }

    @Override
    public ClipLauncherChannel getDelegate()
    {
        // Every area delegates to the one shared area type.
        return ClipLauncherAreaType.INSTANCE;
    }
}

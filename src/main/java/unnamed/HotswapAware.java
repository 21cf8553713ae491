package unnamed;

/**
 * A widget of a device that can swap the device for another one.
 */
public interface HotswapAware
{
    /** Whether the device can be swapped now. */
    boolean canHotswap();
}

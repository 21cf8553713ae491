package unnamed;

/**
 * How a device preset setting plays.
 */
public enum PlaybackMode
{
    /**
     * This is the only playback mode a preset setting can hold.
     */
    NORMAL
}

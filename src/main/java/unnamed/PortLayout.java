package unnamed;

/**
 * How a device routes its ports.
 */
public enum PortLayout
{
    /**
     * This is the only layout a device can route its ports with.
     */
    AUDIO_TO_AUDIO
}

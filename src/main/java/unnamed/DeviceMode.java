package unnamed;

/**
 * What a device's settings are for.
 */
public enum DeviceMode
{
    /**
     * The only value the enum has.
     */
    FOR_MAIN
}

package unnamed;

/**
 * Where a device's parameters come from.
 */
public enum SourceType
{
    /**
     * This is the only constant, so a switch on this enum has a single case.
     */
    FROM_PLUGIN
}

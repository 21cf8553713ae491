package unnamed;

/**
 * How a track's lanes are shown: as plain lanes, or as take lanes for comping.
 */
public enum LaneMode
{
    /**
     * Declaration order fixes the ordinal of each mode.
     */
    NORMAL, COMPING
}

package unnamed;

/**
 * The unit a value is shown in.
 */
public enum UnitType
{
    /**
     * BPM stands for beats per minute, for tempo values.
     */
    PERCENT,
    BPM
}

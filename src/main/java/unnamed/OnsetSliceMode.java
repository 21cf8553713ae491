package unnamed;

/**
 * Slices a clip at the onsets louder than a threshold.
 */
public class OnsetSliceMode extends SliceMode
{
    private final double thresholdDb;

    public OnsetSliceMode(final double thresholdDb)
    {
        // Stored as given; no range is checked, so any dB value is accepted.
        this.thresholdDb = thresholdDb;
    }

    /** The level, in dB, an onset must reach to start a slice. */
    public double getThresholdDb()
    {
        return thresholdDb;
    }
}

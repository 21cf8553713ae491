package unnamed;

/**
 * Maps a position of a source onto its content, measured against a time base.
 */
public interface TimeMapping
{
    TimeBase getTimeBase();

    /**
     * The position is measured against the time base passed in.
     */
    double map(ObjectValueSource source, double position, TimeBase timeBase);
}

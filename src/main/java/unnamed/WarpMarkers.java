package unnamed;

/**
 * The warp markers of an audio clip, which tie places of its audio to beats.
 */
public interface WarpMarkers
{
    TempoInfo getTempoInfo();

    int getMarkerCount();

    /** Visits the markers within the span of the clip, in the given order. */
    void visitEvents(double position, double duration, double playStart, int flags, EventOrder order, AudioClip clip, TimeRanges ranges, GridPointVisitor visitor);
}

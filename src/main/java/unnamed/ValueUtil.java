package unnamed;

/**
 * Values of the clips on a lane's timeline.
 */
public final class ValueUtil
{
    private ValueUtil()
    {
    }

    /**
     * The position in the content of the scale's clip that the clip plays at the time; the time
     * itself when no clip of the timeline has the scale.
     */
    public static double valueAt(final LaneTimeline timeline, final double time, final ParameterScale scale)
    {
        // Takes the first segment holding this exact scale object; later segments with the same
        // scale are ignored.
        for (final ClipSegment clip : timeline.getSegments())
        {
            if (clip.getScale() == scale)
            {
                final LoopRange loop = clip.getLoop();
                return FadeMath.fadeValue(clip.getStart(), clip.getPlayStart(), loop.isActive(), loop.getLength(), loop.getStart(), time);
            }
        }
        // No segment matches, so the time comes back unchanged.
        return time;
    }
}

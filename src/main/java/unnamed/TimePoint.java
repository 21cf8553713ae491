package unnamed;

/**
 * A point of a time map: a position in beats and the time in seconds at which it falls.
 */
public class TimePoint
{
    /**
     * Both values are fixed once made; a different mapping needs new points.
     */
    private final double beat;
    private final double seconds;

    public TimePoint(final double beat, final double seconds)
    {
        this.beat = beat;
        this.seconds = seconds;
    }

    public double getBeat()
    {
        return beat;
    }

    public double getSeconds()
    {
        return seconds;
    }
}

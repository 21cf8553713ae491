package unnamed;

/**
 * An automation point that may have a duration: its value ramps over the duration up to its end
 * time; values run from 0 to 1.
 */
public interface PointInfo
{
    double getPosition();

    double getDuration();

    /**
     * The time at which the ramp over the duration ends.
     */
    double getEndTime();

    /** The point's value at the time. */
    double valueAt(double time);
}

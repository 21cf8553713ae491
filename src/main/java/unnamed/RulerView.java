package unnamed;

/**
 * A ruler shown above a timeline, formatting the times it labels.
 */
public interface RulerView
{
    /**
     * The time is given in microseconds, not in beats or seconds.
     */
    String formatTime (long micros, com.drarovan.flt.widget.core.timeline.TimeStep step);
}

package unnamed;

/**
 * Maps timeline times into a widget's local units and finds the stops in it; the runtime class of
 * the copy given to {@link ClipStateListener} must implement it.
 */
public interface ClipTimeMap
{
    /** The time in the widget's local units. */
    long toLocal(long time);

    /** The local time moved onto the widget's grid. */
    long snap(long localTime);

    /** The first stop at or after the position, or {@link #endPosition()} when there is none. */
    long nextStop(long position);

    /** The widget's end position. */
    long endPosition();
}

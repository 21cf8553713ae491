package unnamed;

import java.util.List;

/**
 * Automation of a parameter: a list of points that can be written, ramped and read back.
 */
public interface AutomationTarget {

    /**
     * Writes one point at the position with the value and slope.
     */
    void addPoint(double position, double value, double slope, int index, DrawContext context);

    /**
     * Ramps from one value to the other over the duration, and reports the changes to the sink.
     */
    void applyRamp(double from, double to, double duration, NodeRef timeline, ChangeSink sink);

    int getCount();

    NodeRef getNodeRef();

    List getPoints();

    /** The point at the given time, or null when there is none. */
    Object pointAt(double time);

    /** The automated value at the time; with before set, the value just before it. */
    double valueAt(double time, boolean before);

    /** A new point, not yet added, at the time with the value and slope, for a lane of the mode. */
    PointTemplate createPoint(double time, double value, double slope, AutomationMode mode);

    /** Recomputes where the automation's points lie after its item moved. */
    void computePosition();

    /** Opens a gap of the length at the time: the points from it on move later. */
    void insertTime(double time, double length);

    /** Removes the points inside the range. */
    void deleteRange(double start, double end);

    /** The points at or after the time, as RampNodes. */
    List getEventsFrom(double time);

    /** The points at the time, as AutomationBreakpoints. */
    List getEventsAt(double time);

    /** Removes the point; with dispose it is gone for good. */
    void removeEvent(AutomationBreakpoint point, boolean dispose);

    /** The lane the target holds the points of. */
    LaneBase getValue();
}

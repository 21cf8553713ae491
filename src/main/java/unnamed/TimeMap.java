package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps beats to seconds through a list of time points in order of beat; the tempo between two
 * points follows from their distance in beats and in seconds.
 */
public class TimeMap
{
    private final List<TimePoint> points = new ArrayList<TimePoint>();

    public TimeMap(final List<TimePoint> points)
    {
        // The points are taken into a list of the map's own, in the order given.
        this.points.addAll(points);
    }

    public List getPoints()
    {
        // The map's own list is returned, so changes made through it change the map.
        return points;
    }
}

package unnamed;

import java.util.List;

/**
 * What positions snap to: a time range, whose ends are snap points, and markers.
 */
public interface SnapSource
{
    /** The time range, or null when there is none. */
    TimeRange getTimeRange();

    /**
     * The list may mix primary and secondary markers, and isSecondary tells them apart.
     */
    List<SnapMarker> getMarkers();
}

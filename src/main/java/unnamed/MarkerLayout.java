package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineMarker;

/**
 * Places marker flags vertically.
 */
public final class MarkerLayout {

    /**
     * Only static helpers; no instances.
     */
    private MarkerLayout() {
    }

    /**
     * The y of a point offset pixels below the marker's top edge, in the strip's coordinates.
     */
    public static float computeY(final TimelineMarker marker, final long offset, final Object strip) {
        // The offset is added before the sum is cast to float.
        return (float) (marker.getY() + offset);
    }

}

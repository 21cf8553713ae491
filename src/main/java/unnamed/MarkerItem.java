package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineMarker;

/**
 * A marker as shown beside the cursor line: its model and the side it lies on.
 */
public class MarkerItem {

    private final TimelineMarker model;

    /**
     * True when the marker lies left of the cursor line.
     */
    private final boolean left;

    public MarkerItem(final TimelineMarker model, final boolean left) {
        // The model must not be null; this is checked only when assertions are enabled.
        assert Checks.check(model != null);
        this.model = model;
        this.left = left;
    }

    public TimelineMarker getModel() {
        return this.model;
    }

    public boolean isLeft() {
        return this.left;
    }

}

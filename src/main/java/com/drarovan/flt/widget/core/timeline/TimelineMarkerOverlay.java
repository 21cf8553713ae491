/*
 * Paints a vertical cursor line at the current value and, for each marker, a small arrow beside
 * it, and refreshes its marker list whenever the value changes. Nothing beyond the inherited
 * drawing appears while the value is negative infinity or the marker list is empty.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color;
import unnamed.MarkerItem;
import unnamed.MarkerLayout;
import unnamed.MarkerPainter;

public class TimelineMarkerOverlay extends AbstractTimelineValue implements MarkerPainter {
    /**
     * MarkerItem entries; starts empty and is iterated on every draw.
     */
    private final List markers;
    static final boolean assertionsDisabled = !TimelineMarkerOverlay.class.desiredAssertionStatus();

    @Override
    protected void onValueChanged(double oldValue) {
        super.onValueChanged(oldValue);
        refreshMarkers();
    }

    @Override
    protected void draw(GraphicsContext gc, double x, double y, Bounds clip) {
        super.draw(gc, x, y, clip);
        // Negative infinity serves as the no-position value, so no cursor or flags are drawn for
        // it.
        if (this.value == Double.NEGATIVE_INFINITY || this.markers.isEmpty()) {
            return;
        }
        // Truncating to int and adding 0.5 centres the 1-pixel line on a pixel column: toPixel
        // 12.7 gives 12.5. Truncation is toward zero, so -3.7 gives -2.5.
        float pixel = (int) toPixel(this.value) + 0.5F;
        drawCursorLine(gc, pixel);
        drawMarkerFlags(gc, pixel);
    }

    private void drawCursorLine(GraphicsContext gc, float pixel) {
        gc.moveTo(pixel, 0.0D);
        gc.lineTo(pixel, getHeight());
        gc.setColor(Color.CURSOR);
        gc.setLineWidth(1.0D);
        gc.stroke();
    }

    // One small arrow per marker beside the cursor line, pointing at it from the marker's side
    private void drawMarkerFlags(GraphicsContext gc, float pixel) {
        // Semi-transparent black for the flags; the paths are built here and stroked once after
        // the loop.
        gc.setRgba(0.0D, 0.0D, 0.0D, 0.5D);
        gc.setLineWidth(1.0D);
        // Arrow geometry in pixels: the tip sits 2 from the line, the arrow is 5 long, and its
        // base spans 3 above and below the marker's y. A left-side marker at pixel 12.5 and y 40
        // gets its tip at 10.5,40 and base points at 5.5,37 and 5.5,43.
        int i = 2;
        int j = 5;
        int k = 3;
        Iterator<MarkerItem> it;
        for (it = this.markers.iterator(); it.hasNext(); ) {
            MarkerItem mi = it.next();
            TimelineMarker tm = mi.getModel();
            // The arrow's y comes from MarkerLayout, given the marker and half its height.
            float markerY = MarkerLayout.computeY(tm, (tm.getHeight() / 2L), this);

            if (mi.isLeft()) {
                float tipX = pixel - i;
                gc.moveTo(tipX, markerY);
                gc.lineTo(((tipX - j)), (markerY - k));
                gc.lineTo(((tipX - j)), (markerY + k));
                gc.lineTo(tipX, markerY);
                gc.closePath();
                continue;
            }
            float tipX = pixel + i;
            gc.moveTo(tipX, markerY);
            gc.lineTo((tipX + j), (markerY - k));
            gc.lineTo((tipX + j), (markerY + k));
            gc.lineTo(tipX, markerY);
            gc.closePath();
        }
        gc.stroke();
    }

    protected TimelineMarkerOverlay() {
        this.markers = new ArrayList();
    }

}

/*
 * Renders and hit-tests point items on a timeline on top of the shared event renderer, with
 * multi-selection turned off. Painting is passed to the base class only for items whose
 * isVisible() is false and whose duration is nonzero. The vertical centre comes from the item's
 * position minus half its duration. hitTest forwards to hitTestHandle. That method converts the
 * pointer's x to time and keeps only pointers inside the item's time span. It then samples the
 * item's value a small pixel distance either side of the pointer and tests the pointer against a
 * rectangle spanning the two sampled heights.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.GeometryMapping;
import com.drarovan.flt.widget.core.timeline.TimelineGeometry;
import com.drarovan.flt.widget.core.timeline.TimelineModel;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.ActionBinder;
import unnamed.DocumentPainter;
import unnamed.PayloadInfo;
import unnamed.PointInfo;

public class AutomationPointRenderer extends AbstractEventRenderer {

    public AutomationPointRenderer(final GraphicsContext painter,
                                   TimelineModel timeLine, final TimelineGeometry geometry,
                                   final ActionBinder actionProvider, final GeometryMapping interactions,
                                   final List attributes, final long clipStart, final long clipEnd,
                                   final boolean endVisible)
    {
        super(painter, timeLine, geometry, actionProvider, interactions, attributes,
              clipStart, clipEnd, endVisible);
    }

    /**
     * Reports that items drawn by this renderer do not allow multi-selection.
     */
    @Override
    boolean allowsMultiSelect() {
        return false;
    }

    @Override
    public void paintIfVisible(final DocumentPainter model,
                               final double pixelsPerQuarter, final double startTime,
                               final double indent, final boolean mirrored)
    {
        // Because && short-circuits, the PointInfo cast runs only when isVisible() is false, and
        // such a model must then be a PointInfo or a ClassCastException follows; a zero duration
        // skips painting.
        if (!model.isVisible()
            && ((PointInfo) model).getDuration() != 0)
        {
            super.paintIfVisible(model, pixelsPerQuarter, startTime,
                                 indent, mirrored);
        }
    }

    @Override
    protected double getCenterY(final DocumentPainter model,
                                double distance, final double currentY)
    {
        // The distance and currentY arguments are ignored and the centre comes only from the
        // point's data, e.g. position 10 and duration 4 give 10 - 4/2 = 8.
        final PointInfo info = (PointInfo) model;
        return info.getPosition() - info.getDuration() / 2.0;
    }

    /**
     * Returns true only for a model whose isVisible() is false, whose duration is positive, and
     * whose pointer falls both inside the time span and inside the sampled value rectangle; every
     * other case falls through to false.
     */
    public boolean hitTestHandle(
                                 final DocumentPainter model,
                                 final PayloadInfo modelData,
                                 final DocumentPainter metadata,
                                 final double level, final double graphics,
                                 final double pixelsPerQuarter, final double startTime,
                                 final double indent, final int workingOffset,
                                 final DoublePoint pixelPoint)
    {
        if (!model.isVisible()) {
            final PointInfo pointInfo = (PointInfo) model;
            final double duration = pointInfo.getDuration();
            if (duration > 0) {
                final double localX =
                        pixelPoint.getX();
                // timeOffset is subtracted from every time derived from a pixel x, so the pointer
                // time and both sampled times share one shift before being compared with
                // getEndTime().
                final double timeOffset = level - graphics;
                final double x = xToTime(localX) - timeOffset;
                final double endTime = pointInfo.getEndTime();
                // Both bounds are strict, so a pointer exactly at the start time (endTime -
                // duration) or at endTime is not a hit.
                if (x > (endTime - duration)
                    && x < endTime)
                {
                    final double left =
                            getItemX(model, level, modelData, model);

                    final double handleLeft =
                            getStartInset(model, level);

                    // h, seven times getVisibleWidth(), is both the horizontal half-width of the
                    // probe around the pointer and the minimum height of the hit rectangle.
                    final double h = 7 * getVisibleWidth();

                    final double pointTimeSrc =
                            pixelPoint.getX() - h;
                    final double pointTimeDst =
                            pixelPoint.getX() + h;

                    final double minT =
                            xToTime(pointTimeSrc) - timeOffset;
                    final double maxT =
                            xToTime(pointTimeDst) - timeOffset;

                    // Samples the value curve at the times under pointer x - h and pointer x + h.
                    final double handleX = pointInfo.valueAt(minT);

                    final double handleY2 =
                            pointInfo.valueAt(maxT);
                    // Each sample v becomes left + handleLeft * (1 - v), so larger values give
                    // smaller y; with left 0 and handleLeft 100, v = 0.25 gives 75 and v = 1 gives
                    // 0.
                    final double handleY = left + handleLeft - handleX
                                           * handleLeft;
                    final double handleY0 =
                            left + handleLeft - handleY2 * handleLeft;

                    final double top = Math.min(handleY0, handleY);
                    final double bottom = Math.max(handleY0, handleY);

                    // The rectangle's top is the smaller sample, raised if needed so at least h
                    // fits above the larger one, but never above left; e.g. samples 40 and 45 with
                    // h 7 give top min(40, 38) = 38 and height max(7, 5) = 7.
                    final double x0 =
                            Math.max(Math.min(top, bottom - h),
                                     left);
                    final double adjH = Math.abs(handleY0 - handleY);
                    final double itemHeight = Math.max(h, adjH);
                    // Horizontally the rectangle runs from pointer x - h to pointer x + h, so the
                    // pointer sits at its horizontal centre and the result rests mainly on the
                    // pointer's y.
                    final DoubleRectangle itemRect =
                            new DoubleRectangle(pointTimeSrc, x0,
                                                                pointTimeDst - pointTimeSrc, itemHeight);
                    return itemRect.contains(pixelPoint);
                }
            }
        }
        return false;
    }

    @Override
    public boolean hitTest(final Object model, final PayloadInfo modelData,
                           final DocumentPainter metadata,
                           final double level, final double graphics,
                           final double pixelsPerQuarter, final double startTime,
                           final double indent, final int workingOffset,
                           final DoublePoint pixelPoint)
    {
        // Casts the model to DocumentPainter and forwards every argument unchanged.
        return hitTestHandle((DocumentPainter) model, modelData, metadata, level, graphics,
                             pixelsPerQuarter, startTime, indent, workingOffset, pixelPoint);
    }

}

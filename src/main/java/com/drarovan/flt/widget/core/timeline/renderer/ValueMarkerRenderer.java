/*
 * Draws value markers in a timeline lane, where each marker's value sets its height between a top
 * and a bottom margin, and supplies their bounds for layout and interaction. drawNoteBlock casts
 * the generic block arguments and hands them to paintItem, which paints on numbered painter
 * layers. paintItem draws range or modulation gradients, a bar for each point, and an optional
 * line between start and end values. It also adds dots for points after the first, a handle circle
 * at the start, and a second handle at the end when the marker has duration. Sizes scale with
 * getVisibleWidth() through getPadding2 and getMargin, and the vertical flag picks which marker
 * value getItemX maps to a pixel.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.Timeline;
import com.drarovan.flt.widget.core.timeline.TimelineDisplayModel;
import com.drarovan.flt.widget.core.timeline.TimelineContext;
import com.drarovan.flt.widget.core.timeline.TimelineUtils;
import com.drarovan.graphics.GraphicsContext;

import java.util.function.Consumer;

import unnamed.ActionBinder;
import unnamed.Color;
import unnamed.ColorSettings;
import unnamed.ColorSettingsOwner;
import unnamed.Component;
import unnamed.DocumentPainter;
import unnamed.MarkerPoint;
import unnamed.MathUtils;
import unnamed.NeighborItem;
import unnamed.Note;
import unnamed.NoteSource;
import unnamed.PaintOptions;
import unnamed.PayloadInfo;
import unnamed.SizedLayoutItem;
import unnamed.TimelineLayer;
import unnamed.ValueMarker;

public class ValueMarkerRenderer extends AbstractTimelineItemRenderer {

    /**
     * When true, getItemX positions a marker by its end value instead of its value.
     */
    private final boolean vertical;

    public ValueMarkerRenderer(final GraphicsContext graphics, final TimelineDisplayModel displayModel,
               final TimelineContext itemSpanProvider, final ActionBinder actionBinder,
               final Bounds interactions, final boolean vertical)
    {
        super(graphics, displayModel, itemSpanProvider, actionBinder,
              interactions);
        this.vertical = vertical;
    }

    public Timeline getTimeline() {
        // Assumes the base model is a Timeline; getModel is overridden to return this same object.
        return (Timeline) super.getModel();
    }

    @Override
    public boolean allowsDrag() {
        return true;
    }

    /**
     * The blocks of this renderer are value markers of their layer, each painted by paintItem.
     */
    @Override
    protected void drawNoteBlock(final GraphicsContext painter, final Note note, final NoteSource source, final PaintOptions options,
                                 final int level, final double length, final double viewY, final double startTime,
                                 final double noteStart, final double noteEnd, final boolean isSelected, final boolean isHovered,
                                 final boolean looped, final boolean isLastOfLoop, final boolean inGhostedLoop,
                                 final DoubleRectangle bounds)
    {
        // Each cast must hold for the blocks given to this renderer, otherwise a
        // ClassCastException is thrown.
        paintItem(painter, (ValueMarker) note, (TimelineLayer) source, (NeighborItem) options, level, length, viewY, startTime,
                  noteStart, noteEnd, isSelected, isHovered, looped, isLastOfLoop, inGhostedLoop, bounds);
    }

    @Override
    protected void paintItem(final GraphicsContext painter, final ValueMarker marker,
                             final TimelineLayer layer, final NeighborItem previousMarker, final int level, final double length,
                             final double viewY, final double startTime, final double noteStart,
                             final double noteEnd, final boolean isSelected, final boolean isHovered,
                             final boolean looped, final boolean isLastOfLoop, final boolean inGhostedLoop,
                             final DoubleRectangle bounds)
    {
        // padding is the handle radius and half the width of every bar and gradient strip drawn
        // below.
        final double padding = getPadding2();

        // originTime shifts marker-relative times into view time; visibleStart and visibleEnd are
        // the note's bounds in that frame.
        final double originTime = length - startTime;
        final double visibleStart = originTime + noteStart;
        final double visibleEnd = originTime + noteEnd;

        // paddingY is the aligned top of bounds plus one margin and is the vertical reference for
        // the start handle and the range gradients.
        final double paddingY = TimelineUtils.alignY(bounds.getY()) + getMargin();
        // Painting continues only when noteStart is zero or negative.
        if (noteStart > 0) {
            return;
        }

        // The context's colour settings owner must be a ColorSettingsOwner; blocks in a ghosted
        // loop pass 0.3 to itemColor instead of 1.
        final ColorSettings settings =
                ((ColorSettingsOwner) getContext().getColorSettingsOwner()).colorSettings().getValue();
        final Color layerColor =
                TimelineColors
                        .itemColor(layer.getColor(), marker.getColorIndex(),
                                           marker.getColorMode(), marker.getValue(), inGhostedLoop ? 0.3f : 1f, settings);
        final Color lineColor = TimelineColors.hoverColor(layerColor, isHovered);

        // getRange() is scaled to the usable lane height, e.g. range height 100, margin 6 and
        // range 0.5 give loopLength (100 - 12) * 0.5 = 44.
        final double isLooped = marker.getRange();
        final double loopLength = (getTimeline().getRangeHeight()
                                   - getMargin() * 2) * isLooped;
        // A zero or negative range draws no range decoration at all.
        if (isLooped > 0) {
            // For a looped layer, only a nonzero modulation draws one gradient between paddingY
            // and the modulated value's y; otherwise two gradients of height loopLength are drawn,
            // one above and one below paddingY.
            if (isLooped(layer)) {
                final float relativeDrift =
                        marker.getModulation(getModulationSource(layer, level));
                if (relativeDrift != 0) {
                    // The modulated value is value + range * drift, clamped with clampUnit before
                    // it is mapped to y.
                    final double translateY =
                            valueToY(MathUtils.clampUnit(marker.getValue()
                                                             + (marker.getRange() * relativeDrift)));

                    final double rectY =
                            Math.min(paddingY, translateY);
                    final double rectHeight =
                            Math.abs(paddingY - translateY);
                    // The two gradient colours swap with direction, so their order follows whether
                    // the modulated y is above or below paddingY.
                    final boolean direction = translateY < paddingY;
                    final Color transColor = layerColor.withAlpha(0.1f);
                    painter.layer(0).fillGradient(
                                                (float) bounds.getX(),
                                                (float) rectY,
                                                2 * (float) padding,
                                                (float) rectHeight,
                                                !direction ? transColor
                                                                          : layerColor,
                                                direction ? transColor
                                                                          : layerColor);
                }
            } else {
                painter.layer(1).fillGradient(
                                            (float) bounds.getX(),
                                            (float) (paddingY - loopLength),
                                            2 * (float) padding,
                                            (float) loopLength, layerColor.withAlpha(0.1f),
                                            layerColor);
                painter.layer(1).fillGradient(
                                            (float) bounds.getX(),
                                            (float) paddingY,
                                            2 * (float) padding,
                                            (float) loopLength, layerColor,
                                            layerColor.withAlpha(0.1f));
            }
            // Hovered markers get white lines painter.getScale() tall at paddingY - loopLength and
            // paddingY + loopLength.
            if (isHovered) {
                painter.layer(2).fillRect(
                                            (float) bounds.getX(),
                                            (float) (paddingY + loopLength),
                                            2 * (float) padding,
                                            (float) painter.getScale(),
                                            Color.WHITE);
                painter.layer(2).fillRect(
                                            (float) bounds.getX(),
                                            (float) (paddingY - loopLength),
                                            2 * (float) padding,
                                            (float) painter.getScale(),
                                            Color.WHITE);
            }
        }

        // The start-to-end line and the end handle are drawn only when the marker has duration and
        // a nonzero length.
        final boolean showMarkers =
                marker.hasDuration() && marker.getLength() != 0;
        final Color markerColor =
                lineColor.blend(Color.BLACK, 0.6F);

        // First pass: a vertical bar for each point whose time falls in the visible span.
        marker.forEachPoint((Consumer<MarkerPoint>) superMarker -> {
            paintMarker(painter, superMarker, lineColor, markerColor,
                        originTime, visibleStart, visibleEnd, bounds);
        });

        if (showMarkers) {
            // visibleStart - originTime equals noteStart, so the fractions are noteStart and
            // noteEnd over the duration, e.g. noteStart -2, noteEnd 6 and duration 8 give -0.25
            // and 0.75.
            final double startTimeFrac =
                    (visibleStart - originTime) / marker.getDuration();
            final double endTimeFrac =
                    (visibleEnd - originTime) / marker.getDuration();

            final double markerLineStart =
                    timeToX(visibleStart);
            final double markerLineEnd =
                    timeToX(visibleEnd);

            final double startValue =
                    valueToY(PayloadInfo.valueAt(marker, startTimeFrac));
            final double endValue =
                    valueToY(PayloadInfo.valueAt(marker, endTimeFrac));
            painter.layer(0).drawLine(markerLineStart, startValue,
                                                         markerLineEnd, endValue, markerColor, (float) painter
                                                                                                              .getScale());
        }

        // every point except the first gets a dot
        final int[] selectCounter = {0};
        // selectCounter is a one-element array because the lambda cannot change a captured local
        // int, but it can change an array element.
        marker.forEachPoint((Consumer<MarkerPoint>) superMarker -> {
            if (selectCounter[0]++ > 0) {
                paintSelectedMarker(painter, markerColor, superMarker,
                                    originTime, visibleStart, visibleEnd, bounds);
            }
        });

        // Hover makes the handle fill and border white; otherwise the border is a dark colour of
        // the layer's hue at 80% of its saturation.
        final Color itemColor = isHovered ? Color.WHITE : layerColor;
        final Color borderColor =
                Color.fromHsb(layerColor.getHue(),
                                            layerColor.getSaturation() * 0.8f, isHovered ? 0.1f : 0.2f);

        final Color border = isHovered ? Color.WHITE : borderColor;
        // When the marker is neither looped at this level nor hovered, the handle border is
        // lineColor blended with layerColor by 0.9 instead.
        final Color barBorder =
                !isLoopedAt(marker, layer, level) && !isHovered
                ? lineColor.blend(layerColor, 0.9f)
                : border;

        // The start handle is skipped once bounds.x lies more than five pixels left of zero.
        if (bounds.getX() > -pixels(5L)) {
            painter.layer(3).drawCircle(
                                        (float) (bounds.getX() + padding),
                                        (float) paddingY,
                                        (float) (padding),
                                        itemColor,
                                        (float) (1 * painter.getScale()), // border size
                                        barBorder);
        }

        if (showMarkers) {
            // The end handle's height comes from the end value derived from value and delta,
            // mapped with the same valueToPixel call and margin that getItemX uses.
            final double auxValue =
                    PayloadInfo.endValue(marker.getValue(),
                                                      marker.getDelta());
            final double auxPaddingY =
                    TimelineUtils.valueToPixel(getTimeline().getHeight(), auxValue,
                            (int) getMargin());
            // The end handle's centre is floor(timeToX(visibleEnd) - padding) + padding, so it
            // sits at or just left of the end's x.
            final double right = timeToX(visibleEnd) - padding;
            final double auxX = Math.floor(right);
            if (auxX > -pixels(5L)) {
                painter.layer(3).drawCircle(
                                            (float) (auxX + padding),
                                            (float) auxPaddingY,
                                            (float) (padding),
                                            itemColor,
                                            (float) (1 * painter.getScale()), // border size
                                            barBorder);
            }
        }

    }

    /**
     * Maps a value in 0..1 linearly onto the lane, with 1 at the top margin and 0 at height -
     * margin; e.g. height 100, margin 6 and value 0.25 give 88 * 0.75 + 6 = 72.
     */
    protected double valueToY(final double value) {
        return (getTimeline().getHeight() - 2 * getMargin())
               * (1 - value) + getMargin();
    }

    /**
     * Draws a bar two painter.pixels(1) wide, centred on the floored x, from the point's value
     * down to the y of value 0; emphasised points use markerColor on layer 0, others lineColor on
     * layer 2.
     */
    private void paintMarker(final GraphicsContext painter,
                             final MarkerPoint marker, final Color lineColor,
                             final Color markerColor, final double startTime,
                             final double leftEdge, final double rightEdge,
                             final DoubleRectangle bounds)
    {
        final double superMarkerTime = startTime + marker.getTime();
        if (MathUtils.inRange(superMarkerTime, leftEdge,
                                                rightEdge))
        {
            final float y = (float) valueToY(marker.getValue());
            final float y2 = (float) valueToY(0.0);
            final float x = (float) Math.floor(timeToX(superMarkerTime));
            final float width = painter.pixels(1L);

            final boolean bright = (marker.getEmphasis() > 0);
            final Color color = bright ? markerColor : lineColor;

            painter.layer(bright ? 0 : 2).fillRect(x - width, y,
                                                         2 * width, y2 - y, color);

        }
    }

    /**
     * Draws a borderless dot of radius 2.5 scaled pixels at the point's time and value, with
     * coordinates truncated to int; the caller passes markerColor as lineColor.
     */
    private void paintSelectedMarker(final GraphicsContext painter,
                                     final Color lineColor, final MarkerPoint marker,
                                     final double startTime, final double leftEdge,
                                     final double rightEdge, final DoubleRectangle bounds)
    {
        final double superMarkerTime = startTime + marker.getTime();
        if (MathUtils.inRange(superMarkerTime, leftEdge,
                                                rightEdge))
        {
            final double y = valueToY(marker.getValue());
            final double x = timeToX(superMarkerTime);
            final float radius = (float) (2.5 * painter.getScale());

            painter.layer(0).drawCircle((int) x, (int) y, radius,
                                                         lineColor, 0, null);

        }
    }

    /**
     * The rectangle is 2 * padding wide and starts padding to the left of the aligned x of start -
     * visibleWidth; its second and fourth constructor arguments come from getItemX and
     * getStartInset.
     */
    @Override
    protected DoubleRectangle computeBounds(final PayloadInfo model,
                                                final DocumentPainter visualModel, final long length,
                                                double start, final double visibleWidth, double top)
    {
        final double padding = getPadding2();
        final double leftX =
                TimelineUtils.alignX(timeToX(start
                                                                           - visibleWidth));
        final double width = getItemX(model, start, model,
                                                       visualModel);
        final double y = getStartInset(model, start);
        return new DoubleRectangle(leftX - padding, width,
                                                padding * 2, y);
    }

    @Override
    protected DoubleRectangle computeSpan(final PayloadInfo model,
                                              final DocumentPainter visualModel, final int count,
                                              double visibleWidth, final double start,
                                              final double left, final double right, double shiftTime)
    {
        // x and right are read before setLeft changes them; the left edge moves out by padding,
        // and a marker without duration is cut to end padding after its start, giving width 2 *
        // padding.
        final DoubleRectangle result =
                super.computeSpan(model, visualModel, count,
                                  visibleWidth, start, left, right, shiftTime);
        final double padding = getPadding2();
        final double afterStart = result.getX();
        final double beforeEnd = result.getRight();
        result.setLeft(afterStart - padding);
        if (model.hasDuration()) {
            result.setRight(beforeEnd + padding);
        } else {
            result.setRight(afterStart + padding);
        }
        return result;
    }

    @Override
    protected double getItemX(final Object markerIn, final double maxX,
                              final PayloadInfo model, final SizedLayoutItem painter)
    {
        // The source is unwrapped first, and anything that is not a ValueMarker gets 0.
        final Object modelObj = unwrapSource(markerIn);
        if (modelObj instanceof ValueMarker marker) {
            final double markerX =
                    vertical ? marker.getEndValue() : marker.getValue();
            // Maps the chosen value with the lane height and the margin truncated to int, then
            // subtracts one margin.
            return TimelineUtils.valueToPixel(getTimeline().getHeight(),
                                             markerX,
                                             (int) getMargin())
                   - getMargin();
        }
        return 0.0;
    }

    protected double getPadding2() {
        return getVisibleWidth() * 4.0;
    }

    protected double getMargin() {
        // With a visible width of 1, padding is 4, margin 6 and both insets below are 2 * 6 = 12.
        return getVisibleWidth() * 6.0;
    }

    @Override
    protected double getStartInset(final Object source,
                                   double visibleWidth)
    {
        return 2 * getMargin();
    }

    @Override
    protected double getEndInset(final Object source,
                                 double visibleWidth)
    {
        return 2 * getMargin();
    }

    @Override
    public Component getModel() {
        return getTimeline();
    }

}

/*
 * Paints a time ruler with tick marks and labels at round time steps across the visible span,
 * converting between beats and microseconds through tempo data. paint works out the visible start
 * and end times, shifted by the current item's loop start when one applies. It picks a TimeStep
 * and hands the range to drawGridLines, which recurses into subdivisions. The widget repaints on
 * display-mode, tempo and signature changes. Those listeners are registered in onAttach and
 * removed in onDetach.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Rect;
import com.drarovan.graphics.Painter;

import unnamed.AttachContext;
import unnamed.Check;
import unnamed.ClipItem;
import unnamed.ColorDefinition;
import unnamed.LoopMath;
import unnamed.LoopRange;
import unnamed.Phrase;
import unnamed.RangeUtil;
import unnamed.RulerView;
import unnamed.TempoMap;
import unnamed.TempoTransform;
import unnamed.TimeFormatter;
import unnamed.TimelineSource;
import unnamed.TimelineView;
import unnamed.ValueListener;
import unnamed.WidgetContainer;

/**
 * Widget that displays quantized ruler.
 */
public class RulerWidget extends TimelineStripWidget implements RulerView {
    /**
     * Microseconds per second; times are kept as long microseconds and turned back into seconds by
     * dividing by this.
     */
    private static final double MICROS_PER_UNIT = Math.pow(10.0, 6.0);

    /**
     * A single lambda held in a field, so onDetach removes the same listener object that onAttach
     * added.
     */
    private ValueListener repaintListener = o -> repaint();

    private TempoMap viewScale;

    private unnamed.TextStyle gridPaint;

    protected RulerWidget() {
    }

    public static RulerWidget create(WidgetContainer widget, TimelineSource droplist, TimelineView view) {
        RulerWidget rw = new RulerWidget();
        rw.initialize(widget, droplist, view);
        rw.postInit();
        assert Check.verify(rw.isConsistent());
        return rw;
    }

    /**
     * The tempo map and label style are read once here and reused on every paint.
     */
    protected final void initialize(final WidgetContainer widget, TimelineSource droplist, final TimelineView view) {
        super.initWidget(widget, droplist, view);
        setupWidget();
        viewScale = droplist.getTimeSettings().getTempoMap();
        gridPaint = getStyleSheet().getLabelStyle().resolve(this);
    }

    @Override
    protected void onAttach(AttachContext container) {
        super.onAttach(container);
        TimelineView view = getView();
        view.getDisplayMode().addListener(repaintListener);
        view.addTempoListener(repaintListener);
        view.getSignature().addObserver(repaintListener);
    }

    @Override
    protected void onDetach() {
        TimelineView view = getView();
        view.getDisplayMode().removeListener(repaintListener);
        view.removeTempoListener(repaintListener);
        view.getSignature().removeObserver(repaintListener);
        super.onDetach();
    }

    @Override
    protected boolean isOpaque() {
        return false;
    }

    @Override
    protected int getHeight() {
        return (int) scale(41L);
    }

    @Override
    protected void paint(Painter canvas, double beatX, double scrollY, Rect clip) {
        super.paint(canvas, beatX, scrollY, clip);

        canvas.setLineWidth(1.0);
        canvas.setTextStyle(gridPaint);

        ColorDefinition grid = getPalette().getTimelineColors().getGridColor();
        canvas.setColor(getColorResolver().resolve(grid, this));

        TimelineView view = getView();

        TempoTransform transform = new TempoTransform(view.getTempoTrack());

        TimelineSource droplist = getModel();
        // Stays 0 unless the source is enabled and not detached and its current item has a phrase.
        // In that case it takes the loop start that LoopMath computes from the phrase and its
        // loop.
        double loopStart = 0.0;
        if (droplist.isEnabled()) {
            if (!droplist.isDetached()) {
                ClipItem laneGrid = droplist.getCurrentItem();
                if (laneGrid != null) {
                    Phrase phrase = laneGrid.getPhrase();
                    if (phrase != null) {
                        LoopRange loop = phrase.getLoop();
                        loopStart = LoopMath.computeLoopStart(phrase.getStart(), phrase.getLength(), phrase.getPlayStart(), loop.getStart(), loop.getLength(), 0.0);
                    }
                }
            }
        }

        // Subtracting the loop start's own time makes the ruler read 0 at the loop start; with no
        // loop, both shifts are zero.
        double offset = loopStart != 0.0 ? transform.toSeconds(loopStart) : 0.0;
        double startTime = transform.toSeconds(beatX + loopStart) - offset;
        double endTime = transform.toSeconds(scrollY + loopStart) - offset;

        long minUSec = (long) (startTime * MICROS_PER_UNIT);
        long maxUSec = (long) (endTime * MICROS_PER_UNIT);

        int timeY = (int) (11 * getScale());

        int textY = (int) (2 * getScale());

        double maxWidth = Math.max(widthOf(getGridSettings().getResolution()), getMinimumLabelWidth());

        TimeStep size = TimeStep.forDuration(viewScale.beatsToSeconds(maxWidth + loopStart) - offset);
        drawGridLines(canvas, minUSec, maxUSec, size, null, textY , timeY , loopStart, offset );
    }

    private void drawGridLines(Painter canvas, long xMin, long xMax, // in microseconds
                               TimeStep size, TimeStep skipLabel, int textY, int timeY,
                               double leftBarOffset, double leftEdge) {
        // x1 is xMin rounded down to a multiple of delta. For example, xMin 2,500,000 and xMax
        // 5,300,000 with delta 1,000,000 give x1 2,000,000 and count 4 (steps at 2, 3, 4 and 5
        // seconds). xs then holds 5 pixel positions, so every step has a right edge.
        long delta = size.getMicros(); // in microseconds
        long x1 = (long) Math.floor(xMin / (double) delta) * delta;
        int count = (int) (((xMax - x1) / delta) + 1);

        double[] xs = new double[count + 1];
        xs[0] = snappedX(x1, leftBarOffset, leftEdge);
        double minx = Double.MAX_VALUE;
        for (int i = 0; i <= count; i++) {
            xs[i] = snappedX(x1 + i * delta, leftBarOffset, leftEdge);
            if (i > 0) {
                minx = Math.min(minx, xs[i] - xs[i - 1]);
            }
        }
        // minx is the smallest pixel gap between neighbouring steps; labels are drawn only when it
        // exceeds 50 unscaled pixels.
        boolean withTimeLabel = isCrowded(minx);

        TimeStep timeSize = size.getSubdivision();
        int split = 1;
        boolean subdivide = false;
        // split is the number of sub-steps per step. Subdivision happens only when labels are on
        // and the whole span, spread over count*split sub-steps, leaves more than 5 unscaled
        // pixels for each.
        if (timeSize != null) {
            split = (int) (delta / timeSize.getMicros());
            subdivide = withTimeLabel && fitsLabels(xs[0], xs[count], count * split);
        }

        for (int i = 0; i < count; i++) {
            long k = x1 + i * delta;
            double x = xs[i];
            double xNext = xs[i + 1];
            if (subdivide) {
                long min = Math.max(xMin, k);
                long max = Math.min(xMax, k + delta);
                if (max >= min) {
                    // The recursive call gets the step clipped to [xMin, xMax] and passes the
                    // current size as skipLabel. The deeper level then omits labels where that
                    // step reports a boundary.
                    drawGridLines(canvas, min, max, timeSize, size, textY, timeY, leftBarOffset, leftEdge);
                }
            }
            boolean labeled = withTimeLabel && timeSize != null && (skipLabel == null || !skipLabel.isBoundary(k));
            if (labeled) {
                drawLabel(canvas, k, x, size);
            }
            // A step outside the range, such as an x1 below xMin, can still get a label but gets
            // no tick. Labelled ticks run down to timeY and the others to textY.
            if (RangeUtil.contains(k, xMin, xMax)) {
                drawTick(canvas, x, 0, labeled ? timeY : textY);
            }
        }

    }

    private double snappedX(long k, double leftBarOffset, double leftEdge) {
        return PixelSnap.snap(beatToX(timeToX(k, leftBarOffset, leftEdge)));
    }

    /**
     * Undoes paint's shift: adds the loop-start time back before converting seconds to beats, then
     * subtracts the loop start in beats.
     */
    private double timeToX(long k, double leftBarOffset, double leftEdge) {
        double time = k / MICROS_PER_UNIT;
        return viewScale.secondsToBeats(time + leftEdge) - leftBarOffset;
    }

    private void drawTick(Painter canvas, double x, int y0, int y1) {
        canvas.moveTo(x, y0);
        canvas.lineTo(x, y1);
        canvas.stroke();
    }

    private void drawLabel(Painter canvas, long micros, double x, TimeStep size) {
        String text = formatTime(micros, size);

        double offSet = getScale();
        canvas.drawText(x + 3 * offSet, getPixelHeight() - (2 * offSet), text, gridPaint);
    }

    private boolean fitsLabels(double x0, double x1, int count) {
        return unscale((long) ((x1 - x0) / count)) > 5L;
    }

    private boolean isCrowded(double minx) {
        return unscale((long) minx) > 50L;
    }

    @Override
    protected long getTextHeight() {
        return scale(13L);
    }

    /**
     * The step argument is not used; every label is the time in seconds as formatted by
     * TimeFormatter with both flags false.
     */
    public String formatTime(long micros, TimeStep til) {
        return TimeFormatter.getInstance().format(micros / MICROS_PER_UNIT, false, false);
    }


}

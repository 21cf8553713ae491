package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.document.core.iface.ContentSource;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClipContainer;
import unnamed.ClipLayer;
import unnamed.Color;
import unnamed.Component;
import unnamed.ItemView;
import unnamed.ObjectValueSource;
import unnamed.Segment;
import unnamed.TimelineItem;

/**
 * The visible stretch of a lane that clip content is painted into, from left over width pixels at
 * top over height pixels; it keeps the ranges painted since the last flush. The component, context
 * and view it is created for are where the lane is painted.
 */
public class SegmentRenderCache {

    private final boolean compactLayout;
    private final long left;
    private final long top;
    private final int width;
    private final int height;
    /**
     * compact and compactLayout are kept apart; isCompact reports true when either one is set.
     */
    private final boolean compact;
    private final boolean perceptual;
    private final List<long[]> paintedRanges = new ArrayList<>();

    private SegmentRenderCache(final boolean compactLayout, final long left, final long top, final int width, final int height,
        final boolean compact, final boolean perceptual) {
        this.compactLayout = compactLayout;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.compact = compact;
        this.perceptual = perceptual;
    }

    public static SegmentRenderCache create(final Component component, final GraphicsContext graphics, final ItemView view,
        final boolean compactLayout, final long left, final long top, final int width, final int height, final boolean compact,
        final boolean perceptual) {
        // Width must be positive and height may be zero; the check runs only with assertions
        // enabled.
        assert unnamed.Checks.check(width > 0 && height >= 0);
        return new SegmentRenderCache(compactLayout, left, top, width, height, compact, perceptual);
    }

    /**
     * Paints the range from x over width pixels, cut to the cache's stretch, as a gradient from the
     * top colour to the bottom colour (in perceptual colour space through their mix halfway).
     */
    public void paintRange(final ContentSource content, final ClipLayer layer, final GraphicsContext target, final ClipContainer container,
        final ObjectValueSource source, final TimelineItem item, final double contentX, final double contentOffset, final Segment segment,
        final long x, final int rangeWidth, final Color top, final Color bottom, final int pass, final double scale) {
        // Cuts the range to the stretch: x 10 over 30 pixels, with left 20 and width 15, gives 20
        // to 35.
        final long start = Math.max(x, left);
        final long end = Math.min(x + rangeWidth, left + width);
        // A range wholly outside the stretch paints nothing and is not recorded.
        if (end <= start) {
            return;
        }
        // Here top and bottom are the colours; the stretch's top edge is this.top.
        if (perceptual) {
            final Color middle = top.mix(bottom, 0.5f);
            // An odd height gives the extra pixel to the lower half: height 7 paints 3 above the
            // mix and 4 below.
            final int upperHeight = height / 2;
            target.layer(0).fillGradient(start, this.top, end - start, upperHeight, top, middle);
            target.layer(0).fillGradient(start, this.top + upperHeight, end - start, height - upperHeight, middle, bottom);
        } else {
            target.layer(0).fillGradient(start, this.top, end - start, height, top, bottom);
        }
        // Only the cut range is recorded as painted.
        paintedRanges.add(new long[] {start, end});
    }

    /** The ranges painted since the last flush, each as {start, end}. */
    public List<long[]> getPaintedRanges() {
        // The list itself is returned, so a flush also empties what a caller holds.
        return paintedRanges;
    }

    /** Forgets the ranges painted so far. */
    public void flush() {
        paintedRanges.clear();
    }

    public long getLeft() {
        return left;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCompact() {
        return compact || compactLayout;
    }
}

package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.Color;

/**
 * Keeps the circle stamps a renderer has drawn, so that a circle with the same radius, colours and
 * border is blitted from its stamp instead of being rendered again.
 */
class CircleStampCache {

    private final List<CircleStamp> stamps = new ArrayList<>();

    CircleStampCache() {
    }

    /**
     * Returns the stamp that matches the parameters, creating it with the painter when there is none.
     */
    CircleStamp get(final GraphicsContext painter, final double radius, final Color innerColor, final Color outerColor,
                    final double borderWidth)
    {
        // Linear search where the first match wins. The painter is not part of the match, so a
        // stamp made with one painter is reused for all.
        for (final CircleStamp stamp : stamps) {
            if (stamp.matches(radius, innerColor, outerColor, borderWidth)) {
                return stamp;
            }
        }
        final CircleStamp stamp = new CircleStamp(this, painter, radius, innerColor, outerColor, borderWidth);
        // The list only grows, with one stamp per distinct radius, colour pair and border.
        stamps.add(stamp);
        return stamp;
    }

}

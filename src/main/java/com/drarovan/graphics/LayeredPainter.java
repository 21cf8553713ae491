package com.drarovan.graphics;

import com.drarovan.base.geom.Bounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import unnamed.Color;

/**
 * Collects the drawing of numbered layers and paints it into a context layer by layer, the lowest
 * number first.
 */
public class LayeredPainter {

    private final GraphicsContext target;
    /**
     * TreeMap keeps layer numbers sorted, so replay paints the lowest first whatever order the
     * layers were asked for.
     */
    private final Map<Integer, List<Consumer<GraphicsContext>>> layers = new TreeMap<>();

    public LayeredPainter(final GraphicsContext target) {
        this.target = target;
    }

    public PaintLayer layer(final int index) {
        // Negative numbers are refused only when assertions are enabled.
        assert unnamed.Preconditions.check(index >= 0);
        // Asking for the same number twice shares one list, so both views queue into the same
        // layer.
        return new QueuedLayer(target, layers.computeIfAbsent(index, i -> new ArrayList<>()));
    }

    /**
     * Paints what the layers hold into the target and empties them.
     */
    public void replay() {
        for (final List<Consumer<GraphicsContext>> operations : layers.values()) {
            for (final Consumer<GraphicsContext> operation : operations) {
                // Every layer draws into the one target, so state a queued drawing sets, such as
                // colour, paint or line width, carries into the next one.
                operation.accept(target);
            }
            // Emptied after painting, so a second replay paints nothing until new drawing is
            // queued; the map keeps the empty layers.
            operations.clear();
        }
    }

    private static final class QueuedLayer implements PaintLayer {
        private final GraphicsContext target;
        private final List<Consumer<GraphicsContext>> operations;

        QueuedLayer(final GraphicsContext target, final List<Consumer<GraphicsContext>> operations) {
            this.target = target;
            this.operations = operations;
        }

        @Override
        public double getScale() {
            // Read from the target when asked, not at replay time.
            return target.getScale();
        }

        @Override
        public Bounds getClip() {
            return target.getClipBounds().getBounds();
        }

        @Override
        public void draw(final Consumer<GraphicsContext> drawing) {
            // Queued, not drawn: the drawing runs only at replay.
            operations.add(drawing);
        }

        @Override
        public void drawStripe(final double x, final double y, final float width, final float height, final Color left, final Color right) {
            operations.add(gc -> {
                // The gradient line runs along x only, so colour changes from left to right and
                // not from top to bottom.
                final Gradient gradient = gc.createLinearGradient(x, y, x + width, y);
                gradient.addColorStop(0.0, left);
                gradient.addColorStop(1.0, right);
                gc.setPaint(gradient);
                gc.rectangle(x, y, width, height);
                gc.fill();
                // Disposed right after the fill; Gradient.dispose lets the context keep what it
                // needs.
                gradient.dispose();
            });
        }

        @Override
        public void fillRect(final float x, final float y, final float width, final float height, final Color color) {
            operations.add(gc -> {
                gc.rectangle(x, y, width, height);
                gc.setColor(color);
                gc.fill();
            });
        }

        @Override
        public void fillGradient(final float x, final float y, final float width, final float height, final Color top, final Color bottom) {
            operations.add(gc -> {
                final Gradient gradient = gc.createLinearGradient(x, y, x, y + height);
                gradient.addColorStop(0.0, top);
                gradient.addColorStop(1.0, bottom);
                gc.setPaint(gradient);
                gc.rectangle(x, y, width, height);
                gc.fill();
                gradient.dispose();
            });
        }

        @Override
        public void drawLine(final double x0, final double y0, final double x1, final double y1, final Color color, final float width) {
            operations.add(gc -> {
                gc.moveTo(x0, y0);
                gc.lineTo(x1, y1);
                gc.setColor(color);
                gc.setLineWidth(width);
                gc.stroke();
            });
        }

        @Override
        public void drawCircle(final float cx, final float cy, final float radius, final Color fill, final float borderWidth, final Color border) {
            operations.add(gc -> {
                double inner = radius;
                // The border fills the whole circle, then the fill covers a smaller one on top:
                // radius 10 and borderWidth 2 give a ring 2 wide around a fill of radius 8.
                if (border != null && borderWidth > 0.0f) {
                    gc.circle(cx, cy, radius);
                    gc.setColor(border);
                    gc.fill();
                    inner = radius - borderWidth;
                }
                gc.circle(cx, cy, inner);
                gc.setColor(fill);
                gc.fill();
            });
        }
    }

}

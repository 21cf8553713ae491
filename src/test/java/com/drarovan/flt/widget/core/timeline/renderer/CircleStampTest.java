package com.drarovan.flt.widget.core.timeline.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.Gradient;
import com.drarovan.graphics.FillRule;
import com.drarovan.graphics.Font;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.ImageFilter;
import com.drarovan.graphics.ImageSurface;
import com.drarovan.graphics.PaintLayer;
import com.drarovan.graphics.PixelFormat;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Color;

class CircleStampTest {

    /** Writes every call it gets into one shared log. */
    static class RecordingContext implements GraphicsContext {
        final List<String> log;

        RecordingContext(List<String> log) {
            this.log = log;
        }

        public void moveTo(double x, double y) { log.add("moveTo " + x + "," + y); }
        public void lineTo(double x, double y) { log.add("lineTo " + x + "," + y); }
        public void closePath() { log.add("closePath"); }
        public void rectangle(double x, double y, double w, double h) { log.add("rectangle " + x + "," + y + "," + w + "," + h); }
        public void circle(double x, double y, double r) { log.add("circle " + x + "," + y + "," + r); }
        public void stroke() { log.add("stroke"); }
        public void fill() { log.add("fill"); }
        public void setColor(Color color) { log.add("color " + color.toRgba()); }
        public void setRgba(double r, double g, double b, double a) { log.add("rgba"); }
        public void setLineWidth(double width) { log.add("lineWidth " + width); }
        public double getScale() { return 1.0; }
        public DoubleRectangle getClipBounds() { return new DoubleRectangle(0, 0, 100, 100); }
        public void dispose() { log.add("dispose"); }
        public Gradient createLinearGradient(double x0, double y0, double x1, double y1) { throw new AssertionError(); }
        public void setPaint(Gradient gradient) { }
        public PaintLayer layer(int index) { throw new AssertionError(); }
        public float pixels(long units) { return units; }
        public void save() { log.add("save"); }
        public void restore() { log.add("restore"); }
        public void clip() { log.add("clip"); }
        public void setFillRule(FillRule rule) { log.add("fillRule " + rule); }
        public void setFont(Font font) { log.add("font"); }
        public void drawText(double x, double baseline, String text, Color color) { log.add("text " + text); }

        public ImageSurface createSurface(int width, int height, PixelFormat format) {
            log.add("surface " + width + "x" + height + " " + format);
            return new ImageSurface() {
                public GraphicsContext createGraphics() {
                    // The surface draws back into this context, so the stamp's own drawing lands
                    // in the shared log, in call order.
                    return RecordingContext.this;
                }

                public void paint(GraphicsContext target, double x, double y, ImageFilter filter) {
                    ((RecordingContext) target).log.add("paint " + x + "," + y);
                }
            };
        }
    }

    @Test
    void stampIsRenderedOnceAsRingAndBlittedOnWholePixels() {
        final List<String> log = new ArrayList<>();
        final RecordingContext painter = new RecordingContext(log);
        final Color inner = new Color(1.0f, 0.0f, 0.0f);
        final Color outer = new Color(0.0f, 0.0f, 1.0f);

        final CircleStamp stamp = new CircleStampCache().get(painter, 3.2, inner, outer, 1.0);
        // The 9x9 stamp centres at 4.5: 10.7 - 4.5 = 6.2 rounds to 6, and 20.2 - 4.5 = 15.7 rounds
        // to 16.
        stamp.draw(painter, 10.7, 20.2);

        // The outer colour fills the full radius first, then the inner colour a radius smaller by
        // the border, leaving a 1-pixel ring; dispose comes before the blit, so the stamp is drawn
        // once.
        assertEquals(List.of(
            "surface 9x9 ARGB32",
            "circle 4.5,4.5,3.2", "color " + outer.toRgba(), "fill",
            "circle 4.5,4.5," + (3.2 - 1.0), "color " + inner.toRgba(), "fill",
            "dispose",
            "paint 6.0,16.0"), log);
    }

    @Test
    void cacheReusesOnlyAStampWithTheSameColoursAndBorder() {
        final RecordingContext painter = new RecordingContext(new ArrayList<>());
        final CircleStampCache cache = new CircleStampCache();
        final CircleStamp first = cache.get(painter, 4.0, Color.WHITE, Color.BLACK, 1.0);

        // A white built separately still hits the cache, so entries are matched by colour value.
        assertSame(first, cache.get(painter, 4.0, new Color(1.0f, 1.0f, 1.0f), Color.BLACK, 1.0));
        // A different outer colour, or below a different border width, gives a new stamp.
        assertNotSame(first, cache.get(painter, 4.0, Color.WHITE, Color.NEUTRAL, 1.0));
        assertNotSame(first, cache.get(painter, 4.0, Color.WHITE, Color.BLACK, 1.5));
    }
}

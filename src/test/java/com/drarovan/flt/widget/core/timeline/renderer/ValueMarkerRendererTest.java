package com.drarovan.flt.widget.core.timeline.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.Timeline;
import com.drarovan.flt.widget.core.timeline.TimelineContext;
import com.drarovan.graphics.FillRule;
import com.drarovan.graphics.Font;
import com.drarovan.graphics.Gradient;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.ImageSurface;
import com.drarovan.graphics.LayeredPainter;
import com.drarovan.graphics.PaintLayer;
import com.drarovan.graphics.PixelFormat;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import unnamed.Color;
import unnamed.ColorSettings;
import unnamed.ColorSettingsOwner;
import unnamed.MarkerPoint;
import unnamed.PayloadInfo;
import unnamed.TimelineLayer;
import unnamed.ValueMarker;

class ValueMarkerRendererTest {

    /** Paints its layers through the program's LayeredPainter and logs the path calls they replay. */
    static final class LayeredLog implements GraphicsContext {
        final List<String> log = new ArrayList<>();
        /**
         * Layer requests go to this LayeredPainter, which holds the calls until replay.
         */
        private final LayeredPainter layers = new LayeredPainter(this);

        public void moveTo(double x, double y) { log.add("moveTo " + x + "," + y); }
        public void lineTo(double x, double y) { log.add("lineTo " + x + "," + y); }
        public void closePath() { }
        public void rectangle(double x, double y, double w, double h) { log.add("rectangle " + x + "," + y + "," + w + "," + h); }
        public void circle(double x, double y, double r) { log.add("circle " + x + "," + y + "," + r); }
        public void stroke() { log.add("stroke"); }
        public void fill() { log.add("fill"); }
        public void setColor(Color color) { }
        public void setRgba(double r, double g, double b, double a) { }
        public void setLineWidth(double width) { }
        public double getScale() { return 1.0; }
        public DoubleRectangle getClipBounds() { return new DoubleRectangle(0, 0, 200, 100); }
        /**
         * Marker painting must not create surfaces or gradients; a call fails the test.
         */
        public ImageSurface createSurface(int width, int height, PixelFormat format) { throw new AssertionError(); }
        public Gradient createLinearGradient(double x0, double y0, double x1, double y1) { throw new AssertionError(); }
        public void setPaint(Gradient gradient) { }
        public PaintLayer layer(int index) { return layers.layer(index); }
        public float pixels(long units) { return units; }
        /**
         * Disposing replays the held layers, so path calls reach the log only here.
         */
        public void dispose() { layers.replay(); }
        public void save() { }
        public void restore() { }
        public void clip() { }
        public void setFillRule(FillRule rule) { }
        public void setFont(Font font) { }
        public void drawText(double x, double baseline, String text, Color color) { }
    }

    /** A marker at value 0.5 with no range, duration or points. */
    static final class Marker extends PayloadInfo implements ValueMarker {
        public double getValue() { return 0.5; }
        public double getEndValue() { return 0.5; }
        public double getRange() { return 0.0; }
        public double getDelta() { return 0.0; }
        public double getDuration() { return 0.0; }
        public double getLength() { return 0.0; }
        public int getColorIndex() { return 0; }
        public int getColorMode() { return 0; }
        public float getModulation(int source) { return 0.0f; }
        public void forEachPoint(Consumer<MarkerPoint> consumer) { }
        public double getPitch() { return 60.0; }
        public double getProbability() { return 0.0; }
        public int getKey() { return 0; }
        public int getVoice() { return 0; }
        public boolean hasRepeat() { return false; }
        public int getRepeatCount() { return 0; }
        public String getRepeatIndex() { return ""; }
        public void forEachRepeat(Consumer<Double> consumer) { }
        /**
         * The marker is its own payload.
         */
        public PayloadInfo getPayload() { return this; }
    }

    @Test
    void markerIsPaintedAsCircleAtItsValueThroughTheLayers() {
        final Timeline lane = new Timeline();
        lane.setBounds(200, 100);
        final ColorSettingsOwner colors = () -> () -> new ColorSettings(0.8f, 0.9f);
        final TimelineContext context = new TimelineContext() {
            public double timeToX(double time) { return time * 10.0; }
            public Object getColorSettingsOwner() { return colors; }
        };
        // Only the three layer calls the renderer may make are answered; any other fails with its
        // method name.
        final TimelineLayer layer = (TimelineLayer) Proxy.newProxyInstance(TimelineLayer.class.getClassLoader(),
            new Class<?>[] {TimelineLayer.class}, (proxy, method, args) -> switch (method.getName()) {
                case "getColor" -> new Color(1.0f, 0.0f, 0.0f);
                case "isLooped" -> false;
                case "getModulationSource" -> 0;
                default -> throw new AssertionError(method.getName());
            });
        final LayeredLog graphics = new LayeredLog();
        final ValueMarkerRenderer renderer = new ValueMarkerRenderer(graphics, lane, context, null, new Bounds(0, 0, 200, 100), false);
        final Marker marker = new Marker();

        // At time 2 the marker stands at x 20; value 0.5 lies halfway between the 6-pixel margins of the 100-pixel lane.
        final DoubleRectangle bounds = renderer.computeBounds(marker, null, 0L, 2.0, 0.0, 0.0);
        // x 20 with half-width 4 gives 16 and width 8; y = 6 + 0.5 × (100 - 12) = 50, and
        // half-height 6 gives 44 and height 12.
        assertEquals(new DoubleRectangle(16, 44, 8, 12).toString(), bounds.toString());
        renderer.drawNoteBlock(graphics, marker, layer, null, 0, 2.0, 0.0, 2.0, 0.0, 0.0, false, false, false, false, false, bounds);
        assertTrue(graphics.log.isEmpty(), "layers paint only when the drawing ends");
        graphics.dispose();

        // The outer circle takes radius 4 from the 8-pixel width, then the inner one is a pixel
        // smaller, both centred at 20,50.
        assertEquals(List.of("circle 20.0,50.0,4.0", "fill", "circle 20.0,50.0,3.0", "fill"), graphics.log);
    }
}

package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;
import com.drarovan.graphics.Brush;
import com.drarovan.graphics.Painter;
import com.drarovan.graphics.Raster;
import com.drarovan.graphics.RoutingMode;
import com.drarovan.graphics.Source;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ClipItem;
import unnamed.Color;
import unnamed.ObservedSetting;
import unnamed.Signature;
import unnamed.TempoMap;
import unnamed.TextStyle;
import unnamed.TimeSettings;
import unnamed.TimelineSource;
import unnamed.TimelineView;
import unnamed.ValueListener;
import unnamed.WidgetContainer;

class RulerWidgetTest {

    /** Keeps the texts drawn with their x and the x of each vertical tick with its length. */
    static class RecordingPainter implements Painter {
        final List<String> labels = new ArrayList<>();
        final List<String> ticks = new ArrayList<>();
        private double x;
        private double y;
        private double toY;

        /**
         * Painting the ruler must not need this; any call fails the test.
         */
        public RoutingMode wrap(BufferedImage image, boolean premultiplied) { throw new AssertionError(); }
        public void setBrush(Brush brush) { }
        public void setSource(Source source) { }
        public void fillSource(Source source) { }
        public Raster createRaster(Source source, int capacity) { throw new AssertionError(); }
        public void setColor(Color color) { }
        public void setLineWidth(double width) { }
        public void setTextStyle(TextStyle style) { }
        public void moveTo(double x, double y) { this.x = x; this.y = y; }
        /**
         * Ticks are vertical, so a lineTo away from the moveTo x fails the test.
         */
        public void lineTo(double x, double y) { assertEquals(this.x, x); this.toY = y; }
        /**
         * Logs x and length, which tells long ticks from short ones.
         */
        public void stroke() { ticks.add(x + ":" + (toY - y)); }
        public void drawText(double x, double y, String text, TextStyle style) { labels.add(text + "@" + x); }
    }

    static class View implements TimelineView {
        final TempoMap tempo;
        final List<ValueListener> tempoListeners = new ArrayList<>();
        final ObservedSetting<String> mode = new ObservedSetting<>("time");
        final Signature signature = new Signature(4, 4);

        View(TempoMap tempo) { this.tempo = tempo; }

        public ObservedSetting<?> getDisplayMode() { return mode; }
        public Signature getSignature() { return signature; }
        public TempoMap getTempoTrack() { return tempo; }
        public void addTempoListener(ValueListener l) { tempoListeners.add(l); }
        public void removeTempoListener(ValueListener l) { tempoListeners.remove(l); }
        public double getPlayPosition() { return 0; }
        public void setPlayPosition(double position, boolean snap, boolean notify) { }
    }

    private static RulerWidget ruler(TempoMap tempo, List<Object> repaints) {
        final TimelineTheme theme = new TimelineTheme(new TextStyle("Sans", 10, Color.WHITE));
        final WidgetContainer container = new WidgetContainer() {
            public TimelineTheme getTimelineTheme() { return theme; }
            public void requestRepaint(Object child) { repaints.add(child); }
        };
        final TimelineSource source = new TimelineSource() {
            public TimeSettings getTimeSettings() { return new TimeSettings(tempo); }
            public boolean isEnabled() { return false; }
            public boolean isDetached() { return false; }
            public ClipItem getCurrentItem() { return null; }
        };
        return RulerWidget.create(container, source, new View(tempo));
    }

    @Test
    void labelsSecondsAtTheirBeatPositionOnSnappedPixels() {
        // 120 bpm: one second is two beats, 200 pixels at 100 pixels a beat
        final RulerWidget ruler = ruler(new TempoMap(120.0), new ArrayList<>());
        ruler.setVisibleRange(0.0, 100.0);
        final RecordingPainter painter = new RecordingPainter();
        ruler.paint(painter, new Rect(0, 0, 400, 41));

        // Ticks stand on half pixels, x 200.5 for one second, and each label sits 3 pixels right
        // of its tick.
        assertEquals(List.of("0:00@3.5", "0:00.5@103.5", "0:01@203.5", "0:01.5@303.5", "0:02@403.5"), painter.labels);
        // labelled half seconds get the long tick, the 100 ms steps between them the short one
        assertTrue(painter.ticks.contains("200.5:11.0"));
        // 100 ms at 120 bpm is 0.2 beats, 20 pixels, so the next short tick is at 220.5.
        assertTrue(painter.ticks.contains("220.5:2.0"));
        assertTrue(!painter.ticks.contains("220.5:11.0"));
    }

    @Test
    void tempoAndSignatureChangesRepaintOnlyWhileAttached() {
        final List<Object> repaints = new ArrayList<>();
        final RulerWidget ruler = ruler(new TempoMap(120.0), repaints);
        final View view = (View) ruler.getView();
        ruler.attach(() -> 2.0);
        // Attaching may repaint; clearing here leaves only the repaints caused by the changes
        // below.
        repaints.clear();

        view.signature.set(3, 4);
        view.mode.set("beats");
        // One repaint for the signature change and one for the display mode change.
        assertEquals(2, repaints.size());

        ruler.detach();
        view.signature.set(6, 8);
        // After detach a signature change must not repaint, and the tempo listener must be gone.
        assertEquals(2, repaints.size());
        assertEquals(0, view.tempoListeners.size());
    }
}

package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.flt.app.Application;
import com.drarovan.flt.widget.theme.WidgetTheme;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ClipTimeContext;
import unnamed.Modifiers;
import unnamed.ObservedSetting;
import unnamed.Signature;
import unnamed.SizedLayoutItem;
import unnamed.TempoMap;
import unnamed.TimelineView;
import unnamed.TimelineViewProvider;
import unnamed.ValueListener;
import unnamed.WidgetNode;

class RulerWidgetBaseTest {

    /** Keeps every play position it is given. */
    static class View implements TimelineView {
        final List<Double> positions = new ArrayList<>();

        public ObservedSetting<?> getDisplayMode() { return new ObservedSetting<>("beats"); }
        public Signature getSignature() { return new Signature(4, 4); }
        public TempoMap getTempoTrack() { return new TempoMap(120.0); }
        public void addTempoListener(ValueListener listener) { }
        public void removeTempoListener(ValueListener listener) { }
        /**
         * Reports the last position given, or 0 before any.
         */
        public double getPlayPosition() { return positions.isEmpty() ? 0.0 : positions.get(positions.size() - 1); }
        public void setPlayPosition(double position, boolean snap, boolean notify) { positions.add(position); }
    }

    /** The arranger panel: provides the view and sits in a root that carries the theme. */
    static class Host implements WidgetNode, TimelineViewProvider {
        final View view = new View();
        final WidgetNode root;

        Host(WidgetTheme theme) {
            root = new WidgetNode() {
                public WidgetNode getParent() { return null; }
                public WidgetTheme getTheme() { return theme; }
            };
        }

        public WidgetNode getParent() { return root; }
        /**
         * Forwards to the root, the one node holding the theme.
         */
        public WidgetTheme getTheme() { return root.getTheme(); }
        public TimelineView getTimelineView() { return view; }
    }

    private static RulerWidgetBase ruler(Host host) {
        final RulerWidgetBase ruler = new RulerWidgetBase() { };
        ruler.attachTo(host, new unnamed.DocumentTracks(new unnamed.Document()), host.view);
        // 50 pixels a beat from beat 0
        ruler.setVisibleRange(0.0, 50.0);
        return ruler;
    }

    private static Host host() {
        return new Host(Application.getInstance().getTheme());
    }

    @Test
    void clickSeeksToTheSnappedBeatUnderThePointerUnlessShiftIsHeld() {
        final Host host = host();
        final RulerWidgetBase ruler = ruler(host);

        // x 130 at 50 pixels a beat is beat 2.6, which snaps to 3.
        ruler.click(130.0, 5.0, Modifiers.NONE);
        // Shift skips the snap and keeps 2.6.
        ruler.click(130.0, 5.0, Modifiers.fromMask(Modifiers.SHIFT));
        ruler.setSnapStep(0.25);
        // With a quarter-beat step, x 112 is beat 2.24 and snaps to 2.25.
        ruler.click(112.0, 5.0, Modifiers.NONE);

        assertEquals(List.of(3.0, 2.6, 2.25), host.view.positions);
        assertEquals(host.view, ruler.getTimelineView());
    }

    @Test
    void clickInAClipSeeksInTimelineTimeAndOffTheGlobalTimelineMovesTheItem() {
        final Host host = host();
        final RulerWidgetBase ruler = ruler(host);
        // a clip at beat 16 that plays from its beat 2: clip beat 3 is timeline beat 17
        ruler.context.enter(new ClipTimeContext(16.0, 2.0));
        // x 130 is clip beat 2.6, snapped to 3; 3 - 2 + 16 gives timeline beat 17.
        ruler.click(130.0, 5.0, Modifiers.NONE);
        assertEquals(List.of(17.0), host.view.positions);

        final List<Double> moves = new ArrayList<>();
        final SizedLayoutItem item = (SizedLayoutItem) Proxy.newProxyInstance(SizedLayoutItem.class.getClassLoader(),
            new Class<?>[] {SizedLayoutItem.class}, (proxy, method, args) -> {
                if (method.getName().equals("setPosition")) {
                    moves.add((Double) args[0]);
                }
                return null;
            });
        // Off the global timeline a click moves the entered item to the snapped beat 3 instead of
        // seeking.
        ruler.setGlobalTimeline(false);
        ruler.context.enter(item);
        ruler.click(130.0, 5.0, Modifiers.NONE);
        assertEquals(List.of(3.0), moves);
        // No seek happened, so the view still holds only 17.
        assertEquals(List.of(17.0), host.view.positions);
    }
}

package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Component;
import unnamed.ComponentUtil;

/**
 * The main window from the start: each repaint request paints every panel, laid out in its own area, into the window; text
 * is drawn in the program's font; tracks and clips added to the document show at the next paint.
 */
class MainWindowStartTest {
    @Test
    void panelsAreLaidOutAndPaintedInTheirAreasAndFollowTheDocument() throws Exception {
        final Application application = RunningProgram.start();
        final MainWindowLayout layout = application.getMainWindowLayout();
        // All checks run in one task on the event thread, so no layout or paint happens between
        // them.
        final int frames = RunningProgram.onLoop(() -> {
            final List<Component> panels = List.of(application.getLimitationsMenuBarItem(), application.getClipEditor().getContent(),
                application.getMixer(), application.getDevicePanel(), application.getDeviceSlot(), application.getModulationSection().getRoot());
            // The arranger's area joins the panels' areas in the overlap check.
            final List<Rect> areas = new ArrayList<>(List.of(layout.getArrangerArea()));
            for (final Component panel : panels) {
                final Rect area = layout.getArea(panel);
                // Each panel is sized exactly to the area the layout gives it.
                assertEquals(area.getWidth(), panel.getBoundsWidth());
                assertEquals(area.getHeight(), panel.getBoundsHeight());
                assertFalse(panel.isDirty());
                areas.add(area);
            }
            for (int i = 0; i < areas.size(); i++) {
                final Rect a = areas.get(i);
                // Every area must be non-empty and end within x 1280 and y 800.
                assertTrue(a.getWidth() > 0 && a.getHeight() > 0 && a.getX() + a.getWidth() <= 1280 && a.getY() + a.getHeight() <= 800);
                for (int j = i + 1; j < areas.size(); j++) {
                    final Rect b = areas.get(j);
                    // The comparisons are strict, so areas that only share an edge pass. For
                    // example, a at x 0 with width 100 beside b at x 100 gives 100 < 100, which is
                    // false.
                    assertFalse(a.getX() < b.getX() + b.getWidth() && b.getX() < a.getX() + a.getWidth()
                        && a.getY() < b.getY() + b.getHeight() && b.getY() < a.getY() + a.getHeight(), a + " overlaps " + b);
                }
            }
            // the clip editor's components, the note editor's among them, are given their bounds by the layouts that hold them
            for (final Component component : ComponentUtil.findAll(application.getClipEditor().getContent(), Component.class, false))
                assertFalse(component.isLayoutRequested());
            final unnamed.ToolbarBuilder noteEditor = ComponentUtil.findAll(application.getClipEditor().getContent(), unnamed.ToolbarBuilder.class, false).get(0);
            assertTrue(noteEditor.getBoundsWidth() > 0 && noteEditor.getBoundsHeight() > 0);
            // the "Nothing Selected" label is drawn in the program's font
            final unnamed.TextLabel label = ComponentUtil.findAll(application.getClipEditor().getContent(), unnamed.TextLabel.class, false).get(0);
            assertTrue(label.getFontProvider() instanceof ProgramFont);
            assertTrue(label.getFontProvider().getFont(label.getFont(), label).measureText(label.getText()).getWidth() > 0);
            application.getDisplay().requestRepaint();
            // The frame count is read in the same task that requests the repaint, so the next task
            // sees exactly one more frame.
            return application.getArrangerTimeline().getFrameCount();
        });
        // one repaint request, one frame
        assertEquals(frames + 1, (int) RunningProgram.onLoop(() -> application.getArrangerTimeline().getFrameCount()));
        final unnamed.ArrangerLane lane = RunningProgram.onLoop(() -> {
            // a track and a clip added to the document
            final unnamed.ArrangerLane added = new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.AUDIO);
            application.getActiveDocument().getRootGroup().addTrack(added);
            added.getContent().getTimeline().addEvent(new unnamed.TimelineEvent(0.0, 4.0));
            application.getDisplay().requestRepaint();
            return added;
        });
        RunningProgram.onLoop(() -> {
            // The added track must be the first lane shown.
            final com.drarovan.flt.widget.core.timeline.ArrangerClipWidget shown = application.getArrangerTimeline().getLanes().get(0);
            assertTrue(shown.getLane() == lane);
            assertEquals(1, shown.getEvents().size());
            // at a readable scale: a 4-beat clip is a bar of 64 pixels
            assertEquals(64.0, shown.beatToX(4.0) - shown.beatToX(0.0));
            assertFalse(shown.isRepaintNeeded());
            assertNotNull(application.getMixer().getChannelPanel(lane));
            return null;
        });
    }
}

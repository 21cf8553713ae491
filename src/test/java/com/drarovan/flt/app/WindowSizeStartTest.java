package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Component;
import unnamed.ComponentUtil;
import unnamed.Modifiers;

/**
 * The main window at any size: after a 0x0 resize the frames paint again at the old size; the arranger's time strip has its
 * own band below the ruler, above the lanes; the device slot's knob and toggle take their own size and its channel the rest.
 */
class WindowSizeStartTest {
    /**
     * Posts a press and then a release at the same point, passed in all three of the events'
     * coordinate pairs, so a click lands on whatever is drawn there.
     */
    private static void press(final Application application, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true, Modifiers.NONE,
            null, x, y, x, y, x, y, 0));
        RunningProgram.post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false,
            Modifiers.NONE, null, x, y, x, y, x, y, 0));
    }

    @Test
    void aMinimisedWindowPaintsAgainAtItsSize() throws Exception {
        final Application application = RunningProgram.start();
        // Whatever the block causes to be logged must come back empty, so no layout step may
        // report a problem during these resizes.
        assertEquals(List.of(), RunningProgram.logged(() -> {
            // a minimised window is not painted; one lower than the menu bar is, with no area of a negative size
            RunningProgram.post(new unnamed.WindowResizedEvent(application.getMainWindow(), 0, 0));
            // A height of 10 is lower than the menu bar, so the areas below it would come out
            // negative unless they are clamped.
            RunningProgram.post(new unnamed.WindowResizedEvent(application.getMainWindow(), 200, 10));
            RunningProgram.onLoop(() -> {
                for (final Rect area : List.of(application.getMainWindowLayout().getArrangerArea(),
                    application.getMainWindowLayout().getArea(application.getMixer()),
                    application.getMainWindowLayout().getArea(application.getModulationSection().getRoot())))
                    assertTrue(area.getWidth() >= 0 && area.getHeight() >= 0, area.toString());
                // The arranger is squeezed to zero height, not to a negative one.
                assertEquals(0, application.getMainWindowLayout().getArrangerArea().getHeight());
                return null;
            });
            RunningProgram.post(new unnamed.WindowResizedEvent(application.getMainWindow(), 1280, 800));
            // The frame count is read in the same pass that requests the repaint, so the next pass
            // must see exactly one more frame.
            final int frames = RunningProgram.onLoop(() -> {
                application.getDisplay().requestRepaint();
                return application.getArrangerTimeline().getFrameCount();
            });
            // the next frame paints the panels again, laid out in their areas of the window's size
            assertEquals(frames + 1, (int) RunningProgram.onLoop(() -> application.getArrangerTimeline().getFrameCount()));
            RunningProgram.onLoop(() -> {
                final Rect mixer = application.getMainWindowLayout().getArea(application.getMixer());
                // The mixer's bottom edge reaches the restored window height of 800, not the
                // earlier 10 or 0.
                assertEquals(800, mixer.getY() + mixer.getHeight());
                assertEquals(mixer.getWidth(), application.getMixer().getBoundsWidth());
                return null;
            });
        }));
    }

    @Test
    void theTimeStripHasItsBandAndPressesHitWhatIsDrawn() throws Exception {
        final Application application = RunningProgram.start();
        final Rect arranger = application.getMainWindowLayout().getArrangerArea();
        final unnamed.TimelineEvent clip = RunningProgram.onLoop(() -> {
            // A lane is only added when the document has none, so lane 0 always exists for the
            // clip.
            if (application.getActiveDocument().getRootGroup().getLanes().isEmpty())
                application.getActiveDocument().getRootGroup().addTrack(new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.AUDIO));
            // The clip spans beats 0 to 4, which is pixels 0 to 64 at 16 pixels a beat.
            final unnamed.TimelineEvent event = new unnamed.TimelineEvent(0.0, 4.0);
            application.getActiveDocument().getRootGroup().getLanes().get(0).getContent().getTimeline().addEvent(event);
            application.getDisplay().requestRepaint();
            return event;
        });
        final double ruler = RunningProgram.onLoop(() -> application.getArrangerTimeline().getRuler().getHeight());
        final double lanes = RunningProgram.onLoop(() -> application.getArrangerTimeline().getLanesTop());
        // the strip's band is its own height (41 at the headless screen's scale), and its labels, near its foot, lie in it
        assertEquals(41.0, lanes - ruler);
        // a press on the strip over the clip selects nothing and seeks nothing
        final double position = RunningProgram.onLoop(() -> application.getArrangerTimeline().getPlayPosition());
        // ruler + 30 lies inside the 41-pixel strip band, above the lanes, yet over the clip's x
        // range.
        press(application, arranger.getX() + 32, arranger.getY() + ruler + 30);
        assertEquals(List.of(), RunningProgram.onLoop(() -> application.getActiveDocument().getRoot().getSelection()));
        // a press on the clip under the strip selects it, one on the ruler seeks (16 pixels a beat)
        press(application, arranger.getX() + 32, arranger.getY() + lanes + 10);
        assertEquals(List.of(clip), RunningProgram.onLoop(() -> application.getActiveDocument().getRoot().getSelection()));
        // Selecting a clip must leave the play position where it was.
        assertEquals(position, RunningProgram.onLoop(() -> application.getArrangerTimeline().getPlayPosition()));
        press(application, arranger.getX() + 160, arranger.getY() + 5);
        // x 160 at 16 pixels a beat is beat 160 / 16 = 10.
        assertEquals(10.0, RunningProgram.onLoop(() -> application.getArrangerTimeline().getPlayPosition()));
    }

    @Test
    void theDeviceSlotsChannelTakesTheWidthItsKnobAndToggleLeave() throws Exception {
        final Application application = RunningProgram.start();
        RunningProgram.onLoop(() -> {
            final unnamed.LayoutBuilder layout = ComponentUtil.findAll(application.getDeviceSlot(), unnamed.LayoutBuilder.class, false).get(0);
            final List<Component> cells = layout.getCells();
            final Component knob = cells.get(0);
            final Component toggle = cells.get(1);
            final Component channel = cells.get(2);
            // the knob holds nothing and asks for no room, the toggle for the width it is given (41); the channel, which
            // stretches, takes the rest of the slot's width
            assertEquals(List.of(0L, 41L), List.of(knob.getBoundsWidth(), toggle.getBoundsWidth()));
            // The channel starts right after the 0-wide knob and the 41-wide toggle, at 0 + 41 =
            // 41, and takes what is left.
            assertEquals(List.of(41L, layout.getBoundsWidth() - 41), List.of(channel.getLocationX(), channel.getBoundsWidth()));
            return null;
        });
    }
}

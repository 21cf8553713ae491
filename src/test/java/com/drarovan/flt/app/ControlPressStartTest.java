package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;
import com.drarovan.flt.control_surface.proxy.DocumentDeviceNode;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Component;
import unnamed.ComponentUtil;
import unnamed.IconToggleButton;
import unnamed.MouseButton;
import unnamed.TabGroup;
import unnamed.TextLabel;

/**
 * With two tracks added through the mixer's menu and a clip selected by a press, a press reaches the shown, enabled control
 * under it: the modulation section's help button, power toggle and tabs, the note editor's tabs and the clip editor's section
 * toggles; a disabled control takes none.
 */
class ControlPressStartTest {
    /**
     * Every call is a full click: a press, then a release at the same point, with the button's
     * ordinal as the last argument.
     */
    private static void press(final Application application, final MouseButton button, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true,
            unnamed.Modifiers.NONE, button, x, y, x, y, x, y, button.ordinal()));
        RunningProgram.post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false,
            unnamed.Modifiers.NONE, button, x, y, x, y, x, y, button.ordinal()));
    }

    /** A press in the middle of the component, which the panel shows. */
    private static void pressOn(final Application application, final Component panel, final Component target) {
        // Window coordinates of the target's centre. With the panel at (100,300), the target
        // placed at (40,10) and sized 20x8, the press lands at (150,314).
        final double[] at = RunningProgram.onLoop(() -> {
            final Rect area = application.getMainWindowLayout().getArea(panel);
            final double[] place = RunningProgram.place(panel, target);
            return new double[] {area.getX() + place[0] + target.getBoundsWidth() / 2.0,
                area.getY() + place[1] + target.getBoundsHeight() / 2.0};
        });
        press(application, MouseButton.SELECTION, at[0], at[1]);
    }

    private static <T extends Component> List<T> find(final Component panel, final Class<T> type) {
        return RunningProgram.onLoop(() -> ComponentUtil.findAll(panel, type, false));
    }

    private static IconToggleButton toggle(final Component editor, final String icon) {
        // The first toggle with this icon. get() throws when there is none, which fails the test.
        return find(editor, IconToggleButton.class).stream().filter(button -> icon.equals(button.getIcon())).findFirst().get();
    }

    /** Whether the audio toggle, the notes toggle and the track's setting that shows the audio editor are on. */
    private static List<Boolean> sections(final IconToggleButton audio, final IconToggleButton notes,
        final unnamed.BooleanValue showAudio) {
        return RunningProgram.onLoop(() -> List.of(audio.isSelected(), notes.isSelected(), showAudio.getValue()));
    }

    @Test
    void pressesReachTheControlsOfTheModulationSectionAndTheClipEditor() throws Exception {
        final Application application = RunningProgram.start();
        final MainWindowLayout layout = application.getMainWindowLayout();
        RunningProgram.insertTrack();
        RunningProgram.insertTrack();
        RunningProgram.onLoop(() -> {
            application.getActiveDocument().getRootGroup().getLanes().get(0).getItem().addEvent(new unnamed.SequenceEvent(0.0, 4.0));
            application.getDisplay().requestRepaint();
            return null;
        });
        final Rect arranger = layout.getArrangerArea();
        final double laneY = arranger.getY() + RunningProgram.onLoop(() -> application.getArrangerTimeline().getLanesTop()) + 10;
        // This click selects the clip on the first lane. The modulation section's context is read
        // only after it.
        press(application, MouseButton.SELECTION, arranger.getX() + 32, laneY);

        // the modulation section: the name field shows the device's name or its placeholder, the help button its label, and a
        // press on it the help text, inside the section
        final Component section = application.getModulationSection().getRoot();
        final DocumentDeviceNode chain = (DocumentDeviceNode) application.getModulationSection().getContext();
        final unnamed.NameField name = find(section, unnamed.NameField.class).get(0);
        final unnamed.TextButton help = find(section, unnamed.TextButton.class).get(0);
        RunningProgram.onLoop(() -> {
            // A device without a name shows the placeholder text.
            assertEquals(chain.getName() == null ? "User-defined name" : chain.getName(),
                ((TextLabel) name.getChildComponents().get(0)).getText());
            assertTrue(name.getBoundsHeight() > 0 && help.getBoundsHeight() > 0);
            return null;
        });
        pressOn(application, section, help);
        final long room = RunningProgram.onLoop(() -> {
            final TextLabel text = ComponentUtil.findAll(section, TextLabel.class, false).stream()
                .filter(label -> label.getText().equals("DEVICE_CHAIN (device_chain)")).findFirst().get();
            assertTrue(text.getBoundsHeight() > 0
                && RunningProgram.place(section, text)[1] + text.getBoundsHeight() <= section.getBoundsHeight());
            // The height of the device's part while the help shows. The next presses must keep it.
            return section.getChildComponents().get(0).getBoundsHeight();
        });
        // pressed again, the help shows in place of the one shown, and the device's part keeps its room
        pressOn(application, section, help);
        pressOn(application, section, help);
        RunningProgram.onLoop(() -> {
            assertEquals(1, ComponentUtil.findAll(section, TextLabel.class, false).stream()
                .filter(label -> label.getText().equals("DEVICE_CHAIN (device_chain)")).count());
            assertEquals(room, section.getChildComponents().get(0).getBoundsHeight());
            return null;
        });

        // the power toggle switches the chain's active setting, and not while its setting is disabled
        final unnamed.ToggleButton power = find(section, unnamed.ToggleButton.class).get(0);
        pressOn(application, section, power);
        // The power toggle flips isSoloed on the chain's device, which starts out true.
        assertEquals(false, RunningProgram.onLoop(() -> chain.getDevice().isSoloed()));
        pressOn(application, section, power);
        assertEquals(true, RunningProgram.onLoop(() -> chain.getDevice().isSoloed()));
        RunningProgram.onLoop(() -> {
            // With the enabled state off, the third press must leave the device as it was.
            chain.getActiveSetting().getEnabledState().setValue(false);
            return null;
        });
        pressOn(application, section, power);
        assertEquals(true, RunningProgram.onLoop(() -> chain.getDevice().isSoloed()));

        // the tabs by source and by destination show their content, and the device keeps the tab shown
        final unnamed.TabPane tabs = find(section, unnamed.TabPane.class).get(0);
        final List<unnamed.TabItem> items = tabs.getTabs();
        for (final int tab : new int[] {1, 0}) {
            pressOn(application, section, items.get(tab).getHeaderItem());
            RunningProgram.onLoop(() -> {
                // The selected tab is kept in the chain's view state, not only in the pane.
                assertEquals(tab, chain.getViewState().selectedTab().getValue());
                assertTrue(tabs.getChildComponents().contains(items.get(tab).getContent()));
                assertFalse(tabs.getChildComponents().contains(items.get(1 - tab).getContent()));
                return null;
            });
        }

        // the note editor's tabs, with the tab bar shown by the multi-layer toggle
        final Component editor = application.getClipEditor().getContent();
        // This shows the tab bar that holds the note editor's tabs.
        pressOn(application, editor, toggle(editor, "multi_layer.svg"));
        final TabGroup group = find(editor, TabGroup.class).get(0);
        for (final int tab : new int[] {1, 0}) {
            pressOn(application, editor, group.getTabs().get(tab).getHeaderItem());
            RunningProgram.onLoop(() -> {
                assertEquals(tab, group.getIndex());
                assertTrue(group.getChildComponents().contains(group.getTabs().get(tab).getContent()));
                assertFalse(group.getChildComponents().contains(group.getTabs().get(1 - tab).getContent()));
                return null;
            });
        }

        // the notes toggle is the inverse of the audio toggle, which the track's setting follows; disabled, they take no press
        final unnamed.BooleanValue showAudio = ((unnamed.DocumentTracks) application.getClipEditor().getSource()).showAudioEditor();
        final IconToggleButton notes = toggle(editor, "notes_section_view.svg");
        final IconToggleButton audio = toggle(editor, "audio_section_view.svg");
        // At the start, audio is off, notes are on, and the track's setting is off.
        assertEquals(List.of(false, true, false), sections(audio, notes, showAudio));
        // Every press flips both toggles and the setting, whichever toggle is pressed. Notes,
        // audio, notes ends with audio on.
        for (final IconToggleButton toggle : List.of(notes, audio, notes)) {
            pressOn(application, editor, toggle);
            final boolean on = toggle == notes;
            assertEquals(List.of(on, !on, on), sections(audio, notes, showAudio));
        }
        // A click further along the lane, away from the clip. Afterwards the notes press must
        // leave the state from the loop unchanged.
        press(application, MouseButton.SELECTION, arranger.getX() + 600, laneY);
        pressOn(application, editor, notes);
        assertEquals(List.of(true, false, true), sections(audio, notes, showAudio));
    }
}

package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;
import com.drarovan.flt.document.core.master.device.ControllerDevice;
import com.drarovan.flt.document.core.master.device.ControllerDeviceContext;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.flt.document.core.master.device.DeviceRegistry;
import com.drarovan.flt.document.core.master.device.NoteEffectSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.DeviceChooser;
import unnamed.Document;
import unnamed.MouseButton;
import unnamed.OpenFilesEvent;
import unnamed.ParameterSource3;

/**
 * From the program's start, the document gets its content: tracks and channels from the mixer's menu, devices from the
 * device chooser, and files that the platform asks the program to open.
 */
class DocumentContentStartTest {
    @TempDir
    Path dir;

    /** A press of the button at the point of the main window, as a backend posts it. */
    private static void press(final Application application, final MouseButton button, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true,
            unnamed.Modifiers.NONE, button, x, y, x, y, x, y, button.ordinal()));
    }

    /** A press in the middle of the cell of the popup shown (its cells share it evenly). */
    private static void pressPopupCell(final Application application, final int columns, final int column, final int rows, final int row) {
        // With the popup at (100,50) and 400x200 in size, column 2 of 4 and row 0 of 4 give (350,
        // 62.5).
        final Rect area = RunningProgram.onLoop(() -> application.getMainWindowLayout().getPopupArea());
        press(application, MouseButton.SELECTION, area.getX() + area.getWidth() * (column + 0.5) / columns,
            area.getY() + area.getHeight() * (row + 0.5) / rows);
    }

    @Test
    void theMixersMenuAddsATrackAndAChannelThatShowInTheArrangerAndTheMixer() throws Exception {
        final Application application = RunningProgram.start();
        final Rect mixer = RunningProgram.onLoop(() -> application.getMainWindowLayout().getArea(application.getMixer()));
        final int before = RunningProgram.onLoop(() -> application.getActiveDocument().getRootGroup().getChildren().size());
        // the context button over the mixer opens its menu, painted above it: "Insert Track", then "Insert Channel", whose
        // popup's sixteen slots take the menu's place
        press(application, MouseButton.CONTEXT, mixer.getX() + 10, mixer.getY() + 10);
        // Not dirty right after the press: the menu was painted in the same frame it opened.
        assertFalse(RunningProgram.onLoop(() -> application.getMainWindowLayout().getPopup().getChildComponents().get(0).isDirty()));
        // One column of two rows; row 0 is "Insert Track".
        pressPopupCell(application, 1, 0, 2, 0);
        press(application, MouseButton.CONTEXT, mixer.getX() + 10, mixer.getY() + 10);
        pressPopupCell(application, 1, 0, 2, 1);
        // The channel popup's sixteen slots form a 4x4 grid. Column 2 of the first row is slot 2,
        // the index asserted below.
        pressPopupCell(application, 4, 2, 4, 0);
        final List<com.drarovan.flt.document.core.master.ArrangerTrack> added = RunningProgram.onLoop(() -> {
            final Document document = application.getActiveDocument();
            assertEquals(2, document.getRootGroup().getChannelGrid().getIndexValue().get());
            // One track and one channel make two new children.
            assertEquals(before + 2, document.getRootGroup().getChildren().size());
            assertNull(application.getMainWindowLayout().getPopup());
            // Copied so the list outlives later changes to the children.
            return new ArrayList<>(document.getRootGroup().getChildren().subList(before, before + 2));
        });
        RunningProgram.onLoop(() -> {
            for (final com.drarovan.flt.document.core.master.ArrangerTrack track : added) {
                assertTrue(application.getMixer().getChannelPanel(track) != null);
                assertTrue(application.getArrangerTimeline().getLanes().stream().anyMatch(lane -> lane.getLane() == track));
            }
            return null;
        });
    }

    @Test
    void deviceChosenInTheChooserIsInsertedAndUndoRemovesIt() throws Exception {
        final Application application = RunningProgram.start();
        RunningProgram.onLoop(() -> {
            final Document document = application.getActiveDocument();
            final DeviceChain chain = document.getDeviceChain();
            final Object selector = application.getDeviceRegistry().create(DeviceRegistry.keyOf(NoteEffectSelector.INSTANCE));
            final ControllerDevice controller = (ControllerDevice) ControllerDeviceContext.INSTANCE.create();
            chain.setTracks(List.of(selector, controller));
            // a controller device in the chain sits under the parent it asks for and takes its amount, as a step undo takes back
            controller.setAmount(5);
            assertEquals(5, controller.getAmount());
            assertSame(chain, controller.getMaster().getParentNode());
            assertTrue(document.undo());
            // Undo puts the amount back to -1, its value before it was set to 5.
            assertEquals(-1, controller.getAmount());

            final DeviceChooser chooser = (DeviceChooser) ParameterSource3.forName("indexed_value_atom_dropdown_svg_widget").create();
            chooser.bind(chain);
            assertEquals(1, chooser.getPanel().getOptions().length);
            assertTrue(chooser.isAvailable());
            // Copied before choosing. Undo must restore exactly these nodes.
            final List<Object> before = new ArrayList<>(chain.getChildNodes());
            chooser.getPanel().choose(chooser.getPanel().getOptions()[0]);
            assertEquals(2, chain.getDevices().size());
            // The chosen device lands at index 1 of the chain's devices.
            assertEquals("note_effect_selector", chain.getDevices().get(1).getDeviceId());
            assertEquals(2, chooser.getPanel().getOptions().length);
            assertTrue(document.undo());
            assertEquals(before, chain.getChildNodes());
            return null;
        });
    }

    @Test
    void openFilesEventInstallsAnArchiveLoadsADocumentAndReportsAMissingFile() throws Exception {
        final Application application = RunningProgram.start();
        // Archives are extracted under this data directory, keeping their entry paths.
        System.setProperty("drarovan.data.dir", dir.resolve("data").toString());
        final File archive = dir.resolve("states.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry("plugin-states/synth.state"));
            out.write("S".getBytes());
            out.closeEntry();
        }
        final File song = Files.writeString(dir.resolve("song.txt"), "song").toFile();
        final Document active = RunningProgram.onLoop(application::getActiveDocument);

        // One event holds both files: the archive is installed and the other file goes to the
        // loader. The checks right after the post rely on the event having been handled by then.
        RunningProgram.post(new OpenFilesEvent(application.getDisplay(), new String[] {archive.getPath(), song.getPath()}));
        assertEquals("S", Files.readString(dir.resolve("data/plugin-states/synth.state")));
        final unnamed.DocumentLoader loader = application.getFileOpener().getLoader();
        assertTrue(loader.getSession().isStarted());
        assertEquals(song, loader.getSession().getContent());

        // A missing file keeps the loader and the active document, and nothing is written to the
        // data directory.
        RunningProgram.post(new OpenFilesEvent(application.getDisplay(), new String[] {dir.resolve("missing.zip").toString()}));
        assertSame(loader, application.getFileOpener().getLoader());
        assertSame(active, RunningProgram.onLoop(application::getActiveDocument));
        assertFalse(dir.resolve("data/missing.zip").toFile().exists());
    }
}

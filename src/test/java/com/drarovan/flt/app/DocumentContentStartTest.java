package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

import unnamed.ActionItem;
import unnamed.DeviceChooser;
import unnamed.Document;
import unnamed.OpenFilesEvent;
import unnamed.ParameterSource3;

/**
 * From the program's start, the document gets its content: tracks and channels from the mixer's actions, devices from the
 * device chooser, and files that the platform asks the program to open.
 */
class DocumentContentStartTest {
    @TempDir
    Path dir;

    private static ActionItem mixerAction(final Application application, final String name) {
        return application.getMixer().getActions().stream().filter(a -> a.getName().equals(name)).findFirst().orElseThrow();
    }

    @Test
    void mixerActionsAddATrackAndAChannelThatShowInTheArrangerAndTheMixer() throws Exception {
        final Application application = RunningProgram.start();
        final List<com.drarovan.flt.document.core.master.ArrangerTrack> added = RunningProgram.onLoop(() -> {
            final Document document = application.getActiveDocument();
            final int before = document.getRootGroup().getChildren().size();
            assertTrue(mixerAction(application, "Insert Track").perform());
            assertTrue(mixerAction(application, "Insert Channel").perform());
            final unnamed.GridLayout grid = (unnamed.GridLayout) application.getMixer().getPopup().getBuilder().getContent();
            ((unnamed.PushButton) grid.getComponentAt(2, 0)).click();
            assertEquals(2, document.getRootGroup().getChannelGrid().getIndexValue().get());
            assertEquals(before + 2, document.getRootGroup().getChildren().size());
            application.getDisplay().requestRepaint();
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
            assertEquals(-1, controller.getAmount());

            final DeviceChooser chooser = (DeviceChooser) ParameterSource3.forName("indexed_value_atom_dropdown_svg_widget").create();
            chooser.bind(chain);
            assertEquals(1, chooser.getPanel().getOptions().length);
            assertTrue(chooser.isAvailable());
            final List<Object> before = new ArrayList<>(chain.getChildNodes());
            chooser.getPanel().choose(chooser.getPanel().getOptions()[0]);
            assertEquals(2, chain.getDevices().size());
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
        System.setProperty("drarovan.data.dir", dir.resolve("data").toString());
        final File archive = dir.resolve("states.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry("plugin-states/synth.state"));
            out.write("S".getBytes());
            out.closeEntry();
        }
        final File song = Files.writeString(dir.resolve("song.txt"), "song").toFile();
        final Document active = RunningProgram.onLoop(application::getActiveDocument);

        RunningProgram.post(new OpenFilesEvent(application.getDisplay(), new String[] {archive.getPath(), song.getPath()}));
        assertEquals("S", Files.readString(dir.resolve("data/plugin-states/synth.state")));
        final unnamed.DocumentLoader loader = application.getFileOpener().getLoader();
        assertTrue(loader.getSession().isStarted());
        assertEquals(song, loader.getSession().getContent());

        RunningProgram.post(new OpenFilesEvent(application.getDisplay(), new String[] {dir.resolve("missing.zip").toString()}));
        assertSame(loader, application.getFileOpener().getLoader());
        assertSame(active, RunningProgram.onLoop(application::getActiveDocument));
        assertFalse(dir.resolve("data/missing.zip").toFile().exists());
    }
}

package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.base.geom.Rect;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.flt.control_surface.proxy.ControllerHostProxy;
import com.drarovan.flt.control_surface.proxy.DocumentDeviceNode;
import com.drarovan.flt.control_surface.proxy.MidiInPort;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.device.DeviceChain;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import unnamed.Modifiers;
import unnamed.PluginParameter;
import unnamed.Session;

/**
 * The controller extension loaded at start drives the program's transport through its input port from where a ruler press
 * put it, and a script's cursor device follows the device selected in the program and reports its observed parameter.
 */
class ControllerExtensionStartTest {
    /**
     * A chain with one parameter, CUTOFF, set to 0.5 and shown with the given display text.
     */
    private static DeviceChain device(final String name, final String cutoff) {
        final DeviceChain device = new DeviceChain();
        device.setName(name);
        final PluginParameter parameter = new PluginParameter("CUTOFF", "Cutoff");
        parameter.setValue(0.5, cutoff);
        device.bindSetting("CUTOFF", parameter);
        return device;
    }

    /** A press on the arranger's ruler at x, 16 pixels a beat. */
    private static void pressRuler(final Application application, final double x) {
        final Rect area = application.getMainWindowLayout().getArrangerArea();
        // 5 px below the arranger's top edge lands on the ruler.
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true, Modifiers.NONE,
            null, area.getX() + x, area.getY() + 5, area.getX() + x, area.getY() + 5, area.getX() + x, area.getY() + 5, 0));
    }

    /** The play position of the arranger, of the document's transport and of the controllers' transport. */
    private static List<Double> positions(final Application application) {
        return RunningProgram.onLoop(() -> List.of(application.getArrangerTimeline().getPlayPosition(),
            application.getActiveDocument().getMaster().getTransport().getPosition(),
            application.getControllerExtensionHost().getHosts().get(0).createTransport().getPosition()));
    }

    @Test
    void midiDrivesTheTransportAndTheCursorDeviceFollowsTheProgram() throws Exception {
        final Application application = RunningProgram.start();
        final ControllerHostProxy host = application.getControllerExtensionHost().getHosts().get(0);
        final MidiInPort in = host.getMidiInPort(1);
        final AutomationSettings master = RunningProgram.onLoop(() -> application.getActiveDocument().getMaster());

        // A ruler press seeks the document's transport, which the arranger and the controllers show; 15 of the encoder's 120
        // steps up (CC 60) move it on by 2 of its 16 beats from there.
        pressRuler(application, 160);
        // 160 px at 16 px a beat is 10.0 beats in all three places.
        assertEquals(List.of(10.0, 10.0, 10.0), positions(application));
        // 0xB0 is a control change on the first MIDI channel.
        in.receive(0xB0, 60, 15);
        assertEquals(List.of(12.0, 12.0, 12.0), positions(application));
        // 0x90 is a note-on on the first channel; the velocity is 127.
        in.receive(0x90, 94, 127); // play
        in.receive(0x90, 77, 127); // automation write
        assertEquals(List.of(true, true, true), RunningProgram.onLoop(() -> List.of(master.getMasterClock().isActive(),
            application.getArrangerTimeline().getPlaybackState().isPlaying(), master.isWriteEnabled())));
        in.receive(0x90, 93, 127); // stop
        assertEquals(List.of(false, false), RunningProgram.onLoop(() -> List.of(master.getMasterClock().isActive(),
            application.getArrangerTimeline().getPlaybackState().isPlaying())));

        // A script's cursor device observes the cutoff of the selected device, 4 characters long.
        final List<String> values = new CopyOnWriteArrayList<>();
        final DeviceChain filter = RunningProgram.onLoop(() -> {
            final DeviceChain synth = device("Synth", "440 Hz");
            final DeviceChain chain = device("Filter", "1.2 kHz");
            application.getActiveDocument().getDeviceChain().setTracks(List.of(synth, chain));
            Session.current().selectedDevice().setValue(DocumentDeviceNode.of(synth));
            final Device cursor = host.createCursorDevice();
            // A width of 4 cuts "440 Hz" to "440 " and "1.2 kHz" to "1.2 ", as the expected values
            // show.
            cursor.addDirectParameterValueDisplayObserver(4, (id, value) -> values.add(id + "=" + value))
                .setObservedParameterIds(new String[] {"CUTOFF"});
            return chain;
        });
        RunningProgram.onLoop(() -> null); // the host's flush
        // Only the synth is reported, since it was selected before the cursor device was made.
        assertEquals(List.of("CUTOFF=440 "), values);
        // Selecting the filter in the program, then a change of its cutoff, reach the callback without any MIDI.
        RunningProgram.onLoop(() -> {
            Session.current().selectedDevice().setValue(DocumentDeviceNode.of(filter));
            return null;
        });
        RunningProgram.onLoop(() -> {
            ((PluginParameter) filter.findParameter("CUTOFF")).setValue(0.7, "880 Hz");
            return null;
        });
        RunningProgram.onLoop(() -> null);
        assertEquals(List.of("CUTOFF=440 ", "CUTOFF=1.2 ", "CUTOFF=880 "), values);
    }
}

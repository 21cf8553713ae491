package com.drarovan.flt.control_surface.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.DeviceLayerBank;
import com.drarovan.flt.document.core.master.device.DeviceChain;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Connect412Definition;
import unnamed.ContextInsertSession;
import unnamed.Document;
import unnamed.Host;
import unnamed.PluginParameter;
import unnamed.PreviewInsertSession;
import unnamed.PreviewSession;
import unnamed.Session;

class CursorDeviceProxyTest
{
    /**
     * Builds a chain whose single CUTOFF parameter sits at 0.5 and displays the given text.
     */
    private static DeviceChain device(String name, String cutoff)
    {
        DeviceChain device = new DeviceChain();
        device.setName(name);
        PluginParameter parameter = new PluginParameter("CUTOFF", "Cutoff");
        parameter.setValue(0.5, cutoff);
        device.bindSetting("CUTOFF", parameter);
        return device;
    }

    /**
     * End-of-event tasks run first, then the host's queued callbacks; observers only report after
     * both.
     */
    private static void flush(ControllerHostProxy host)
    {
        Host.getInstance().runEndOfEventTasks();
        host.runQueuedCallbacks();
    }

    @Test
    void cursorDeviceFollowsTheSelectedDeviceAndReportsItsParameterDisplayValue()
    {
        Document document = new Document();
        DeviceChain synth = device("Synth", "440 Hz");
        DeviceChain filter = device("Filter", "1.2 kHz");
        // Two nested chains give the filter two layers, so a bank of 3 has channels 0 and 1 but
        // not 2.
        filter.setTracks(List.of(new DeviceChain(), new DeviceChain()));
        document.getDeviceChain().setTracks(List.of(synth, filter));
        Session.current().selectedDevice().setValue(DocumentDeviceNode.of(filter));

        ControllerHostProxy host = new ControllerHostProxy(new Connect412Definition(), new TransportProxy());
        host.followSelection(document);
        Device cursor = host.createCursorDevice();
        List<String> values = new ArrayList<>();
        cursor.addDirectParameterValueDisplayObserver(16, (id, value) -> values.add(id + "=" + value))
            .setObservedParameterIds(new String[] {"CUTOFF"});
        DeviceLayerBank layers = cursor.createLayerBank(3);
        flush(host);

        // The filter was selected before the host existed, yet the first flush still reports its
        // value exactly once.
        assertEquals(List.of("CUTOFF=1.2 kHz"), values);
        assertTrue(layers.getChannel(1).exists());
        assertFalse(layers.getChannel(2).exists());

        // The cursor device hears the selection change in the session.
        Session.current().selectedDevice().setValue(DocumentDeviceNode.of(synth));
        flush(host);

        assertEquals(List.of("CUTOFF=1.2 kHz", "CUTOFF=440 Hz"), values);
        // The synth has no nested chains, so the bank shows no layers.
        assertFalse(layers.getChannel(0).exists());
        // The selection lives in the shared current session, so it is cleared to keep later tests
        // from starting with this device selected.
        host.dispose();
        Session.current().selectedDevice().setValue(null);
    }

    @Test
    void observersFollowAPreviewDeviceOnlyWhileItsSessionIsActive()
    {
        Document document = new Document();
        DeviceChain synth = device("Synth", "440 Hz");
        DeviceChain candidate = device("Candidate", "880 Hz");
        document.getDeviceChain().setTracks(List.of(synth, candidate));
        Session.current().selectedDevice().setValue(DocumentDeviceNode.of(synth));

        ControllerHostProxy host = new ControllerHostProxy(new Connect412Definition(), new TransportProxy());
        host.followSelection(document);
        Device cursor = host.createCursorDevice();
        List<String> values = new ArrayList<>();
        cursor.addDirectParameterValueDisplayObserver(16, (id, value) -> values.add(value))
            .setObservedParameterIds(new String[] {"CUTOFF"});
        // This opens a context insert session, which is read back from the active session value on
        // the next line.
        cursor.browseToReplaceDevice();
        ContextInsertSession session = ContextInsertSession.activeSessionValue().getValue();
        try
        {
            PreviewSession preview = ((PreviewInsertSession) session.getInsertionSession()).getPreviewSession();
            preview.setPreviewDevice(DocumentDeviceNode.of(candidate));
            // A preview device is set, but its session is not yet active.
            flush(host);
            // The session is not active yet, so the cursor's own device is still shown.
            assertEquals(List.of("440 Hz"), values);

            preview.setActive(true);
            flush(host);
            assertEquals(List.of("440 Hz", "880 Hz"), values);

            preview.setActive(false);
            flush(host);
            // Deactivating the preview brings the cursor back to the synth, whose value is
            // reported again.
            assertEquals(List.of("440 Hz", "880 Hz", "440 Hz"), values);
        }
        finally
        {
            // The session is ended even when an assertion fails, so no active session carries over
            // into other tests.
            session.end();
            host.dispose();
            Session.current().selectedDevice().setValue(null);
        }
    }
}

/*
 * Tests the extension that Connect412Definition creates when an extension host wrapping a
 * transport proxy loads it. Each test loads the definition, takes the first host proxy, and feeds
 * MIDI messages into its input ports. It then checks the transport state or the sysex messages
 * recorded on output port 1. Loading already sends one message, so tests that drive further input
 * read the last sent message instead of the first.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.extension.controller.ControllerExtension;
import com.drarovan.flt.control_surface.ControllerExtensionHost;
import com.drarovan.flt.control_surface.proxy.ControllerHostProxy;
import com.drarovan.flt.control_surface.proxy.MidiOutPort;
import com.drarovan.flt.control_surface.proxy.TransportProxy;

import java.util.List;

import org.junit.jupiter.api.Test;

class TransportControllerExtensionTest
{
    /**
     * Takes ints so byte values above 0x7f can be written directly; the cast keeps the low eight
     * bits, so 0xf0 becomes −16.
     */
    private static byte[] bytes(int... values)
    {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++)
        {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    void definitionCreatesItsExtensionWithTwoPortsEachWay()
    {
        ControllerExtensionHost extensionHost = new ControllerExtensionHost(new TransportProxy());
        ControllerExtension extension = extensionHost.load(new Connect412Definition());
        ControllerHostProxy host = extensionHost.getHosts().get(0);

        assertTrue(extension instanceof Connect412Extension);
        assertEquals(2, host.getMidiInPortCount());
        assertEquals(2, host.getMidiOutPortCount());
    }

    @Test
    void initSendsSysexOnPortOneAndNotesDriveTheTransport()
    {
        ControllerExtensionHost extensionHost = new ControllerExtensionHost(new TransportProxy());
        extensionHost.load(new Connect412Definition());
        ControllerHostProxy host = extensionHost.getHosts().get(0);
        TransportProxy transport = extensionHost.getTransport();

        List<byte[]> sent = host.getMidiOutPort(1).getSentMessages();
        // Loading sends exactly one message on port 1 and none on port 0.
        assertEquals(1, sent.size());
        // Header f0 00 21 49 46, toggle command 0 with value 1, footer f7.
        assertArrayEquals(bytes(0xf0, 0x00, 0x21, 0x49, 0x46, 0x00, 0x01, 0xf7), sent.get(0));
        assertTrue(host.getMidiOutPort(0).getSentMessages().isEmpty());

        // The same note-on does nothing on input port 0 but starts playback on port 1.
        host.getMidiInPort(0).receive(0x90, 94, 127);
        assertFalse(transport.isPlaying());
        host.getMidiInPort(1).receive(0x90, 94, 127);
        assertTrue(transport.isPlaying());
        // Note off for stop's note does not press stop.
        host.getMidiInPort(1).receive(0x80, 93, 0);
        assertTrue(transport.isPlaying());
        // A note-on for note 93 with non-zero velocity is what stops playback.
        host.getMidiInPort(1).receive(0x90, 93, 100);
        assertFalse(transport.isPlaying());
    }

    @Test
    void modeEncoderTurnSendsTheStepPattern()
    {
        ControllerExtensionHost extensionHost = new ControllerExtensionHost(new TransportProxy());
        extensionHost.load(new Connect412Definition());
        ControllerHostProxy host = extensionHost.getHosts().get(0);
        MidiOutPort out = host.getMidiOutPort(1);

        // CC 16 with the sign bit set and 30 steps: 30 of 120 steps down, from 0.5 to 0.25.
        host.getMidiInPort(1).receive(0xB0, 16, 0x40 | 30);

        byte[] last = out.getSentMessages().get(out.getSentMessages().size() - 1);
        // The length adds the five header bytes, three bytes from index 5, two bytes for each of
        // 32 entries, and the footer; index 6 holds that count of 32.
        assertEquals(5 + 3 + 2 * 32 + 1, last.length);
        assertEquals(6, last[5]);
        assertEquals(32, last[6]);
        assertEquals(37, last[7]);
    }

    @Test
    void modeEncoderTouchEntersAndItsReleaseExitsTheMode()
    {
        ControllerExtensionHost extensionHost = new ControllerExtensionHost(new TransportProxy());
        extensionHost.load(new Connect412Definition());
        ControllerHostProxy host = extensionHost.getHosts().get(0);
        List<byte[]> sent = host.getMidiOutPort(1).getSentMessages();

        // Note 13 on: select command 2; note 13 off: reset command 1.
        host.getMidiInPort(1).receive(0x90, 13, 127);
        // Each touch reply is a full eight-byte message shaped like the init message, differing
        // only in the two bytes after the header.
        assertArrayEquals(bytes(0xf0, 0x00, 0x21, 0x49, 0x46, 0x02, 0x00, 0xf7), sent.get(sent.size() - 1));
        host.getMidiInPort(1).receive(0x80, 13, 0);
        assertArrayEquals(bytes(0xf0, 0x00, 0x21, 0x49, 0x46, 0x01, 0x00, 0xf7), sent.get(sent.size() - 1));
    }

    @Test
    void malformedSysexIsReportedNotThrown()
    {
        ControllerExtensionHost extensionHost = new ControllerExtensionHost(new TransportProxy());
        TransportControllerExtension extension = (TransportControllerExtension) extensionHost.load(new Connect412Definition());
        ControllerHostProxy host = extensionHost.getHosts().get(0);
        // Reads the extension's sysexParser field directly to get at the parser's mode flag.
        DefaultSysexParser parser = (DefaultSysexParser) extension.sysexParser;

        // An unknown command and a message too short to carry the header both leave the mode off,
        // and no exception escapes receiveSysex, or the test would fail here.
        host.getMidiInPort(1).receiveSysex(bytes(0xf0, 0x00, 0x21, 0x49, 0x46, 0x09, 0x01, 0xf7));
        host.getMidiInPort(1).receiveSysex(bytes(0xf0, 0x01, 0xf7));
        assertFalse(parser.isModeEnabled());

        // The well-formed toggle then turns the mode on, so the earlier messages left the parser
        // working.
        host.getMidiInPort(1).receiveSysex(bytes(0xf0, 0x00, 0x21, 0x49, 0x46, 0x00, 0x01, 0xf7));
        assertTrue(parser.isModeEnabled());
    }
}

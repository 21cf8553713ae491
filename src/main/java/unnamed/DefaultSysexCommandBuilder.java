package unnamed;

/**
 * Sends each command as one SysEx message on the extension's MIDI output, framed by the
 * extension's header and footer.
 */
class DefaultSysexCommandBuilder extends SysexCommandBuilder {
    private final TransportControllerExtension extension;

    DefaultSysexCommandBuilder(TransportControllerExtension extension) {
        this.extension = extension;
    }

    @Override
    void sendBytes(byte[] data) {
        StringBuilder hex = new StringBuilder(TransportControllerExtension.SYSEX_HEADER);
        for (byte b : data) {
            // The mask gives 0 to 255, written as two lowercase hex digits; for example 10 becomes
            // "0a".
            hex.append(String.format("%02x", b & 0xFF));
        }
        hex.append(TransportControllerExtension.SYSEX_FOOTER);
        // The whole framed message goes out as one hex string.
        this.extension.midiOut.sendSysex(hex.toString());
    }
}

package com.drarovan.extension.callback;

/**
 * Called with each SysEx message that arrives on an input port, as a lower-case hex string.
 */
@FunctionalInterface
public interface SysexMidiDataReceivedCallback
{
    /**
     * data is the whole message as lower-case hex text, two digits per byte.
     */
    void sysexDataReceived(String data);
}

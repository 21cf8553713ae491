package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.ShortMidiMessageReceivedCallback;
import com.drarovan.extension.callback.SysexMidiDataReceivedCallback;

/**
 * A MIDI input port of the controller, with its callbacks and the matchers that drive hardware
 * controls.
 */
public interface MidiIn
{
    /**
     * Receives this port's short messages. The sysex callback receives its SysEx messages.
     */
    void setMidiCallback(ShortMidiMessageReceivedCallback callback);

    void setSysexCallback(SysexMidiDataReceivedCallback callback);

    /**
     * Fires the action on a note on of that note on that channel.
     */
    HardwareActionMatcher createNoteOnActionMatcher(int channel, int note);

    /**
     * Fires the action on a note off of that note on that channel.
     */
    HardwareActionMatcher createNoteOffActionMatcher(int channel, int note);

    /**
     * Matches a relative CC whose bit 6 is the sign and whose low six bits are the step count;
     * stepsPerRange steps make a whole turn of the range.
     */
    RelativeHardwareValueMatcher createRelativeSignedBitCCValueMatcher(int channel, int control, int stepsPerRange);
}

package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.ShortMidiMessageReceivedCallback;
import com.drarovan.extension.callback.SysexMidiDataReceivedCallback;
import com.drarovan.extension.controller.api.HardwareActionBindable;
import com.drarovan.extension.controller.api.HardwareActionMatcher;
import com.drarovan.extension.controller.api.MidiIn;
import com.drarovan.extension.controller.api.RelativeHardwareControlBindable;
import com.drarovan.extension.controller.api.RelativeHardwareValueMatcher;
import com.drarovan.flt.app.Application;
import com.drarovan.windowing_system.Display;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory MIDI input port handed to controller extensions. It stands in for a MIDI device input,
 * which these machines lack: messages are fed in with receive/receiveSysex and go to the matchers of
 * the hardware controls, then to the extension's callbacks.
 */
public class MidiInPort implements MidiIn {
  private final String mName;
  private final List<ActionMatcher> mActionMatchers = new ArrayList<>();
  private final List<RelativeValueMatcher> mValueMatchers = new ArrayList<>();
  private ShortMidiMessageReceivedCallback mMidiCallback;
  private SysexMidiDataReceivedCallback mSysexCallback;
  private Runnable mAfterInput;

  public MidiInPort(String name) {
    this.mName = name;
  }

  public String getName() {
    return this.mName;
  }

  /**
   * Runs after each message has been handled; the host flushes the extension there.
   */
  void setAfterInput(Runnable afterInput) {
    this.mAfterInput = afterInput;
  }

  @Override
  public void setMidiCallback(ShortMidiMessageReceivedCallback callback) {
    this.mMidiCallback = callback;
  }

  @Override
  public void setSysexCallback(SysexMidiDataReceivedCallback callback) {
    this.mSysexCallback = callback;
  }

  @Override
  public HardwareActionMatcher createNoteOnActionMatcher(int channel, int note) {
    ActionMatcher matcher = new ActionMatcher(channel, note, true);
    this.mActionMatchers.add(matcher);
    return matcher;
  }

  @Override
  public HardwareActionMatcher createNoteOffActionMatcher(int channel, int note) {
    ActionMatcher matcher = new ActionMatcher(channel, note, false);
    this.mActionMatchers.add(matcher);
    return matcher;
  }

  @Override
  public RelativeHardwareValueMatcher createRelativeSignedBitCCValueMatcher(int channel, int control, int stepsPerRange) {
    RelativeValueMatcher matcher = new RelativeValueMatcher(channel, control, stepsPerRange);
    this.mValueMatchers.add(matcher);
    return matcher;
  }

  /**
   * Feeds one plain MIDI message into the port.
   */
  public void receive(int status, int data1, int data2) {
    // Off the event thread the call posts itself and returns, so each message is handled once, on
    // the event thread.
    if (this.postToEventThread(() -> this.receive(status, data1, data2))) {
      return;
    }
    // Iterates over copies, so a target that adds matchers while running does not break the loop.
    for (ActionMatcher matcher : new ArrayList<>(this.mActionMatchers)) {
      // A matcher with no target is skipped; several matchers can fire on one message.
      if (matcher.matches(status, data1, data2) && matcher.mTarget != null) {
        matcher.mTarget.invoke();
      }
    }
    for (RelativeValueMatcher matcher : new ArrayList<>(this.mValueMatchers)) {
      if (matcher.matches(status, data1) && matcher.mTarget != null) {
        matcher.mTarget.adjust(matcher.amount(data2));
      }
    }
    // The extension's own callback gets every message, matched or not, after the matchers.
    if (this.mMidiCallback != null) {
      this.mMidiCallback.midiReceived(status, data1, data2);
    }
    // Runs last, so the flush sees what the matchers and callback did.
    this.afterInput();
  }

  /**
   * Feeds one SysEx message (framing bytes included) into the port.
   */
  public void receiveSysex(byte[] data) {
    if (this.postToEventThread(() -> this.receiveSysex(data))) {
      return;
    }
    if (this.mSysexCallback != null) {
      // The extension receives the bytes as a hex string.
      this.mSysexCallback.sysexDataReceived(MidiOutPort.toHex(data));
    }
    this.afterInput();
  }

  /**
   * The extension runs on the program's event thread: input that arrives on another thread is
   * posted to the display's event loop and handled there. Returns whether it was posted.
   */
  private boolean postToEventThread(Runnable input) {
    Display display = Application.getInstance().getDisplay();
    // With no display the input is handled on the calling thread.
    if (display == null || display.isEventDispatchThread()) {
      return false;
    }
    display.asyncExec(input);
    return true;
  }

  private void afterInput() {
    if (this.mAfterInput != null) {
      this.mAfterInput.run();
    }
  }

  /**
   * Note on (velocity above 0) or note off (note off status, or note on with velocity 0) of one note
   * on one channel.
   */
  static final class ActionMatcher implements HardwareActionMatcher {
    private final int mChannel;
    private final int mNote;
    private final boolean mNoteOn;
    HardwareActionBindable mTarget;

    ActionMatcher(int channel, int note, boolean noteOn) {
      this.mChannel = channel;
      this.mNote = note;
      this.mNoteOn = noteOn;
    }

    boolean matches(int status, int data1, int data2) {
      // The low nibble is the channel: status 0x91 with note 60 matches channel 1, note 60.
      if ((status & 0x0F) != this.mChannel || data1 != this.mNote) {
        return false;
      }
      int kind = status & 0xF0;
      if (this.mNoteOn) {
        return kind == 0x90 && data2 > 0;
      }
      // A note on with velocity 0 counts as note off, as many senders use it.
      return kind == 0x80 || (kind == 0x90 && data2 == 0);
    }
  }

  /**
   * Control change of one controller on one channel, read as signed-bit relative steps.
   */
  static final class RelativeValueMatcher implements RelativeHardwareValueMatcher {
    private final int mChannel;
    private final int mControl;
    private final int mStepsPerRange;
    RelativeHardwareControlBindable mTarget;

    RelativeValueMatcher(int channel, int control, int stepsPerRange) {
      this.mChannel = channel;
      this.mControl = control;
      this.mStepsPerRange = stepsPerRange;
    }

    boolean matches(int status, int data1) {
      // The status must equal exactly 0xB0 plus the channel, e.g. channel 2 matches only 0xB2.
      return status == (0xB0 | this.mChannel) && data1 == this.mControl;
    }

    /**
     * Bit 6 set means a turn down; the low six bits count the steps.
     */
    double amount(int data2) {
      // Example: data2 0x43 has bit 6 set and 3 steps, so with 128 steps per range the amount is
      // -3/128 = -0.0234375; data2 0x05 gives +5/128.
      int steps = data2 & 0x3F;
      return ((data2 & 0x40) != 0 ? -steps : steps) / (double)this.mStepsPerRange;
    }
  }
}

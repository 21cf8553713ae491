package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.MidiOut;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory MIDI output port handed to controller extensions. It stands in for a MIDI device output,
 * which these machines lack: every message sent is kept, in order, as its bytes.
 */
public class MidiOutPort implements MidiOut {
  /**
   * Cast to byte keeps only the low 8 bits, so a status of 0x190 is stored as 0x90.
   */
  private final String mName;
  private final List<byte[]> mSentMessages = new ArrayList<>();

  public MidiOutPort(String name) {
    this.mName = name;
  }

  public String getName() {
    return this.mName;
  }

  @Override
  public void sendMidi(int status, int data1, int data2) {
    this.mSentMessages.add(new byte[]{(byte)status, (byte)data1, (byte)data2});
  }

  @Override
  public void sendSysex(String hexString) {
    // Two hex digits a byte; spaces between bytes are allowed.
    String digits = hexString.replace(" ", "");
    // The check runs only with assertions enabled; otherwise a trailing lone digit is dropped, so
    // "F07" gives one byte.
    assert digits.length() % 2 == 0;
    byte[] data = new byte[digits.length() / 2];
    for (int i = 0; i < data.length; i++) {
      // Any other non-hex character throws NumberFormatException.
      data[i] = (byte)Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
    }
    this.sendSysex(data);
  }

  @Override
  public void sendSysex(byte[] data) {
    // Cloned so that later changes to the caller's array leave the record as sent.
    this.mSentMessages.add(data.clone());
  }

  public List<byte[]> getSentMessages() {
    // The live list is handed out, not a copy.
    return this.mSentMessages;
  }

  static String toHex(byte[] data) {
    StringBuilder builder = new StringBuilder(data.length * 2);
    for (byte b : data) {
      // Masked so negative bytes print as two digits, e.g. -1 as "ff".
      builder.append(String.format("%02x", b & 0xFF));
    }
    return builder.toString();
  }
}

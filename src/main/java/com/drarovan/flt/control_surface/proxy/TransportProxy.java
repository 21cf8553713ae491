package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Transport;

/**
 * The program's transport as controllers drive it: play, stop, record, loop, metronome, automation
 * write and the play position in beats.
 */
public class TransportProxy implements Transport {
  private boolean mPlaying;
  private boolean mRecording;
  private boolean mLoopEnabled;
  private boolean mMetronomeEnabled;
  private boolean mAutomationWriteEnabled;
  private double mPosition;

  @Override
  public synchronized void play() {
    this.mPlaying = true;
  }

  /**
   * Stopping also ends recording.
   */
  @Override
  public synchronized void stop() {
    this.mPlaying = false;
    this.mRecording = false;
  }

  /**
   * Record toggles recording; starting to record also starts playback.
   */
  @Override
  public synchronized void record() {
    this.mRecording = !this.mRecording;
    if (this.mRecording) {
      this.mPlaying = true;
    }
  }

  @Override
  public synchronized void toggleLoop() {
    this.mLoopEnabled = !this.mLoopEnabled;
  }

  @Override
  public synchronized void toggleMetronome() {
    this.mMetronomeEnabled = !this.mMetronomeEnabled;
  }

  @Override
  public synchronized void toggleAutomationWrite() {
    this.mAutomationWriteEnabled = !this.mAutomationWriteEnabled;
  }

  /**
   * The position never goes before the start.
   */
  @Override
  public synchronized void incPosition(double beats) {
    this.mPosition = Math.max(0.0, this.mPosition + beats);
  }

  @Override
  public synchronized boolean isPlaying() {
    return this.mPlaying;
  }

  @Override
  public synchronized boolean isRecording() {
    return this.mRecording;
  }

  @Override
  public synchronized boolean isLoopEnabled() {
    return this.mLoopEnabled;
  }

  @Override
  public synchronized boolean isMetronomeEnabled() {
    return this.mMetronomeEnabled;
  }

  @Override
  public synchronized boolean isAutomationWriteEnabled() {
    return this.mAutomationWriteEnabled;
  }

  @Override
  public synchronized double getPosition() {
    return this.mPosition;
  }
}

package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Transport;
import com.drarovan.flt.app.Application;
import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * The program's transport as controllers drive it: play, stop, record, loop, metronome, automation
 * write and the play position in beats. Playing, automation write and the position are those of the
 * active document's master (its clock, its settings, its transport); the arranger shows them by listening to them.
 */
public class TransportProxy implements Transport {
  /**
   * These three flags live only in this proxy, while playing, automation write and position are
   * read from the master on each call.
   */
  private boolean mRecording;
  private boolean mLoopEnabled;
  private boolean mMetronomeEnabled;

  /**
   * Looked up on every call, so controls follow whichever document is active at that moment.
   */
  private static AutomationSettings master() {
    return Application.getInstance().getActiveDocument().getMaster();
  }

  @Override
  public synchronized void play() {
    master().getMasterClock().activate();
  }

  /**
   * Stopping also ends recording.
   */
  @Override
  public synchronized void stop() {
    master().getMasterClock().deactivate();
    this.mRecording = false;
  }

  /**
   * Record toggles recording; starting to record also starts playback.
   */
  @Override
  public synchronized void record() {
    // Toggling recording off leaves playback running.
    this.mRecording = !this.mRecording;
    if (this.mRecording) {
      // play() takes the same lock, which Java monitors allow because they are reentrant.
      this.play();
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
    // The new value is the opposite of the master's current flag, so two calls restore it.
    master().setWriteEnabled(!master().isWriteEnabled());
  }

  /**
   * The position never goes before the start.
   */
  @Override
  public synchronized void incPosition(double beats) {
    // Example: at 2.0 with beats -3.5 the position becomes 0.0, not -1.5.
    master().getTransport().setPosition(Math.max(0.0, this.getPosition() + beats));
  }

  @Override
  public synchronized boolean isPlaying() {
    return master().getMasterClock().isActive();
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
    return master().isWriteEnabled();
  }

  @Override
  public synchronized double getPosition() {
    return master().getTransport().getPosition();
  }
}

package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.ControllerExtensionDefinition;
import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.HardwareSurface;
import com.drarovan.extension.controller.api.Transport;
import com.drarovan.flt.app.Application;

import java.util.ArrayDeque;
import java.util.Queue;

import unnamed.Log;
import unnamed.ProxyOwner;
import unnamed.Session;
import unnamed.ValueListener;

/**
 * The host as one controller extension sees it: as many in-memory MIDI ports as its definition asks
 * for, its hardware surface, the program's transport and the program's log as its console. Callbacks
 * that its proxies queue run in order on runQueuedCallbacks.
 */
public class ControllerHostProxy extends ControlSurfaceObject implements ControllerHost, ProxyOwner {
  private final ControllerExtensionDefinition mDefinition;
  private final TransportProxy mTransport;
  private final MidiInPort[] mMidiInPorts;
  private final MidiOutPort[] mMidiOutPorts;
  private final Log mLog;
  private HardwareSurfaceProxy mHardwareSurface;
  private final Queue<Runnable> mQueuedCallbacks = new ArrayDeque<>();
  private ChannelProxy mCursorChannel;
  private DeviceOrPreviewDeviceProxy mCursorDevice;
  private unnamed.Document mDocument;
  private Runnable mAfterInput;
  private boolean mFlushScheduled;
  /**
   * The cursor device follows the selection in the program as it changes.
   */
  private final ValueListener mSelectionListener = event -> this.followSelection(this.mDocument);

  public ControllerHostProxy(ControllerExtensionDefinition definition, TransportProxy transport) {
    // A null owner makes this host its own owner, so the queueCallback override below receives the
    // callbacks of all its proxies.
    super((ProxyOwner)null, definition.getName());
    this.mDefinition = definition;
    this.mTransport = transport;
    this.mLog = Log.get("controller." + definition.getName());
    // Ports are named by index from 0, e.g. definition name "X" gives "X in 0", "X in 1".
    this.mMidiInPorts = new MidiInPort[definition.getNumMidiInPorts()];
    for (int i = 0; i < this.mMidiInPorts.length; i++) {
      this.mMidiInPorts[i] = new MidiInPort(definition.getName() + " in " + i);
    }
    this.mMidiOutPorts = new MidiOutPort[definition.getNumMidiOutPorts()];
    for (int i = 0; i < this.mMidiOutPorts.length; i++) {
      this.mMidiOutPorts[i] = new MidiOutPort(definition.getName() + " out " + i);
    }
  }

  public ControllerExtensionDefinition getDefinition() {
    return this.mDefinition;
  }

  /**
   * Runs the given action after each message that arrives on any input port.
   */
  public void setAfterInput(Runnable afterInput) {
    // Kept so that queueCallback can schedule the same flush for callbacks not caused by input.
    this.mAfterInput = afterInput;
    for (MidiInPort port : this.mMidiInPorts) {
      port.setAfterInput(afterInput);
    }
  }

  public int getMidiInPortCount() {
    return this.mMidiInPorts.length;
  }

  public int getMidiOutPortCount() {
    return this.mMidiOutPorts.length;
  }

  @Override
  public MidiInPort getMidiInPort(int index) {
    // No port is made on demand; an index outside 0 to count - 1 throws
    // ArrayIndexOutOfBoundsException.
    return this.mMidiInPorts[index];
  }

  @Override
  public MidiOutPort getMidiOutPort(int index) {
    return this.mMidiOutPorts[index];
  }

  /**
   * An extension has one hardware surface; asking again returns the same one.
   */
  @Override
  public HardwareSurface createHardwareSurface() {
    if (this.mHardwareSurface == null) {
      this.mHardwareSurface = new HardwareSurfaceProxy();
    }
    return this.mHardwareSurface;
  }

  @Override
  public Transport createTransport() {
    return this.mTransport;
  }

  /**
   * The cursor device follows the device selected in the active document (see followSelection);
   * its observers see the previewed device while a browser preview replaces it.
   */
  @Override
  public Device createCursorDevice() {
    if (this.mCursorDevice == null) {
      // Only the first call builds the cursor; later calls return the same device and do not add
      // the selection listener again.
      this.mCursorChannel = new ChannelProxy(this, this.getPath() + "/CursorTrack", 0, 0);
      this.mCursorDevice = new DeviceOrPreviewDeviceProxy(this, new DeviceProxy(this, "CursorDevice"), this.mCursorChannel);
      this.mCursorDevice.initOnEventThread();
      Session.current().selectedDevice().addListener(this.mSelectionListener);
      // Uses the last document given to followSelection; until one is given the cursor has no
      // target.
      this.followSelection(this.mDocument);
    }
    return this.mCursorDevice;
  }

  /**
   * Points the cursor device at the device selected in the session when it sits in the document,
   * and the cursor channel at the chain it sits in.
   */
  public void followSelection(unnamed.Document document) {
    // Stored even while no cursor device exists, so createCursorDevice can follow it later.
    this.mDocument = document;
    if (this.mCursorDevice == null) {
      return;
    }
    Object value = Session.current().selectedDevice().getValue();
    // No document, or a selection that is not a device node of this document, clears both targets.
    DocumentDeviceNode selected = value instanceof DocumentDeviceNode && document != null
      && ((DocumentDeviceNode)value).getDocument() == document ? (DocumentDeviceNode)value : null;
    this.mCursorChannel.setTarget(selected != null ? selected.getDevice().getParentNode() : null);
    this.mCursorDevice.setTarget(selected);
  }

  /**
   * Ends the cursor device's listening on the program.
   */
  public void dispose() {
    if (this.mCursorDevice != null) {
      Session.current().selectedDevice().removeListener(this.mSelectionListener);
      this.mCursorDevice.disposeOnEventThread();
    }
  }

  /**
   * A callback queued on a change in the program, not on input, reaches the extension when the host
   * flushes it at the end of the event being handled.
   */
  @Override
  public synchronized void queueCallback(Runnable callback) {
    this.mQueuedCallbacks.add(callback);
    // Without an after-input action nothing is scheduled and callbacks wait for
    // runQueuedCallbacks. At most one flush is pending: callbacks queued before it runs join it.
    if (this.mAfterInput != null && !this.mFlushScheduled) {
      this.mFlushScheduled = true;
      Application.getInstance().runAtEndOfCurrentEvent(() -> {
        // Cleared before the flush runs, so callbacks queued during it schedule a new one.
        this.mFlushScheduled = false;
        this.mAfterInput.run();
      });
    }
  }

  /**
   * Runs the callbacks queued so far, including those queued while running them.
   */
  public void runQueuedCallbacks() {
    Runnable callback;
    // The lock is held only for each poll, so a callback may queue more callbacks; they run in
    // this same loop.
    while ((callback = this.pollCallback()) != null) {
      callback.run();
    }
  }

  private synchronized Runnable pollCallback() {
    return this.mQueuedCallbacks.poll();
  }

  @Override
  public void println(String s) {
    this.mLog.info(s);
  }

  @Override
  public void errorln(String s) {
    this.mLog.error(s);
  }
}

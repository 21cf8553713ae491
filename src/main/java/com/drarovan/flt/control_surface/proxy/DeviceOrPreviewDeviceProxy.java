/*
 * Points a delegate device proxy either at this proxy's own target device or at the preview device
 * of an active preview insertion session. It listens to the active context insert session and to
 * the cursor channel's target, and while a preview session is set it also listens to that
 * session's preview device and active state. Each of these events marks the preview device invalid
 * once, and the recompute runs at the end of the event and then re-targets the delegate.
 * initOnEventThread and disposeOnEventThread must be paired on the document thread so the two
 * long-lived listeners are added and later removed.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Device;
import com.drarovan.flt.document.core.iface.ParentRef;

import unnamed.BrowserContext;
import unnamed.ContextInsertSession;
import unnamed.DeviceNode;
import unnamed.Event;
import unnamed.EventListener;
import unnamed.PreviewInsertSession;
import unnamed.PreviewSession;
import unnamed.ValueListener;

public class DeviceOrPreviewDeviceProxy extends DelegatingDeviceProxy implements ObjectThatWantsToInitAndDisposeOnEventThread {
  private DeviceNode mPreviewDevice;
  private PreviewSession mPreviewSession;
  private final ChannelProxy mCursorChannelProxy;
  /**
   * True from an invalidation until the deferred updatePreviewDevice runs, so several events in
   * one cycle cause a single recompute; updateDelegateTarget and computeDelegateTarget assert it
   * is false.
   */
  private boolean mHasInvalidatedPreviewDevice;
  private final EventListener mContextInsertSessionListener = event -> this.setContextInsertSession((ContextInsertSession)((Event)event).getNewValue());
  private final ValueListener mInvalidatePreviewDeviceListener = object -> this.invalidatePreviewDevice();

  protected DeviceOrPreviewDeviceProxy(ControlSurfaceObject controlSurfaceObject, Device device, ChannelProxy channelProxy) {
    super(controlSurfaceObject, device);
    this.mCursorChannelProxy = channelProxy;
  }

  public Class getTargetType() {
    return DeviceNode.class;
  }

  public void initOnEventThread() {
    assert this.check(this.isDocumentThread());
    ContextInsertSession.activeSessionValue().addListener(this.mContextInsertSessionListener);
    this.mCursorChannelProxy.getTargetValue().addListener(this.mInvalidatePreviewDeviceListener);
  }

  public void disposeOnEventThread() {
    assert this.check(this.isDocumentThread());
    ContextInsertSession.activeSessionValue().removeListener(this.mContextInsertSessionListener);
    this.mCursorChannelProxy.getTargetValue().removeListener(this.mInvalidatePreviewDeviceListener);
  }

  protected void connectToTarget(DeviceNode deviceNode) {
    assert (this.check(this.isDocumentThread()));
  }

  protected void disconnectFromTarget(DeviceNode deviceNode) {
    assert (this.check(this.isDocumentThread()));
  }

  /**
   * The preview device is recomputed at once, which clears any pending invalidation flag, because
   * the delegate update that follows asserts no invalidation is pending.
   */
  protected void targetChanged() {
    super.targetChanged();
    this.updatePreviewDevice();
    this.updateDelegateTarget();
  }

  private void updateDelegateTarget() {
    assert (this.check(this.isDocumentThread()));
    assert (this.check(!this.mHasInvalidatedPreviewDevice));
    DeviceNode deviceNode = this.computeDelegateTarget();
    // A new candidate that differs from the current delegate target but has no document is treated
    // as an error and replaced with null; the current delegate target itself is kept even without
    // a document.
    if (deviceNode != null && deviceNode != this.getDelegateProxy().getTarget() && deviceNode.getDocument() == null) {
      assert (this.check(false));
      deviceNode = null;
    }
    this.setDelegateTarget(deviceNode);
  }

  private DeviceNode computeDelegateTarget() {
    assert (this.check(!this.mHasInvalidatedPreviewDevice));
    DeviceNode deviceNode = (DeviceNode)this.getTarget();
    if (this.mPreviewDevice == null) {
      return deviceNode;
    }
    // Without an own target, the cursor channel's target serves as the parent. The preview wins
    // only if it shares that parent, so a preview in channel A while this device sits in channel B
    // leaves the delegate on the own device.
    ParentRef parentRef = deviceNode != null ? deviceNode.getParentRef() : (ParentRef)this.mCursorChannelProxy.getTarget();
    ParentRef previewParentRef = this.mPreviewDevice.getParentRef();
    assert (this.check(previewParentRef != null));
    if (parentRef != previewParentRef) {
      return deviceNode;
    }
    return this.mPreviewDevice;
  }

  private void setPreviewDevice(DeviceNode deviceNode) {
    assert (this.check(this.isDocumentThread()));
    if (deviceNode != this.mPreviewDevice) {
      this.mPreviewDevice = deviceNode;
      this.updateDelegateTarget();
    }
  }

  private void setContextInsertSession(ContextInsertSession contextInsertSession) {
    assert (this.check(this.isDocumentThread()));
    // A null session or any insertion other than a preview insertion clears the preview session.
    Object contextInsertionSession = contextInsertSession != null ? contextInsertSession.getInsertionSession() : null;
    if (contextInsertionSession instanceof PreviewInsertSession) {
      PreviewInsertSession previewInsertSession = (PreviewInsertSession)contextInsertionSession;
      PreviewSession previewSession = previewInsertSession.getPreviewSession();
      assert (this.check(previewSession != null));
      this.setPreviewSession(previewSession);
    } else {
      this.setPreviewSession(null);
    }
  }

  private void setPreviewSession(PreviewSession previewSession) {
    assert (this.check(this.isDocumentThread()));
    // The same listener is moved from the old session to the new one for both preview-device and
    // active-state events, and then an invalidation schedules the recompute.
    if (previewSession != this.mPreviewSession) {
      if (this.mPreviewSession != null) {
        this.mPreviewSession.removePreviewDeviceListener(this.mInvalidatePreviewDeviceListener);
        this.mPreviewSession.removeActiveStateListener(this.mInvalidatePreviewDeviceListener);
      }
      this.mPreviewSession = previewSession;
      if (this.mPreviewSession != null) {
        this.mPreviewSession.addPreviewDeviceListener(this.mInvalidatePreviewDeviceListener);
        this.mPreviewSession.addActiveStateListener(this.mInvalidatePreviewDeviceListener);
      }
      this.invalidatePreviewDevice();
    }
  }

  @Override
  public void browseToReplaceDevice() {
    assert (this.check(this.isControlSurfaceThread()));
    this.deprecated(2, 7, "Use replaceDeviceInsertionPoint().browse() instead.");
    // The deprecated entry point runs on the control surface thread and hands the actual work to
    // the document thread.
    this.exec(this::doBrowseToReplaceDevice);
  }

  private void doBrowseToReplaceDevice() {
    assert (this.check(this.isDocumentThread()));
    DeviceNode deviceNode = (DeviceNode)this.getTarget();
    if (deviceNode != null) {
      ContextInsertSession.browseToReplaceDevice((BrowserContext)null, deviceNode);
    }
  }

  private void invalidatePreviewDevice() {
    // Only the first invalidation in an event schedules work; later ones see the flag set and
    // return.
    if (!this.mHasInvalidatedPreviewDevice) {
      this.mHasInvalidatedPreviewDevice = true;
      this.runAtEndOfEvent(this::updatePreviewDevice);
    }
  }

  private void updatePreviewDevice() {
    assert (this.check(this.isDocumentThread()));
    this.mHasInvalidatedPreviewDevice = false;
    this.setPreviewDevice(this.calculatePreviewDevice());
  }

  /**
   * Null when there is no session or the session is inactive; otherwise it is whatever device the
   * session currently previews.
   */
  private DeviceNode calculatePreviewDevice() {
    if (this.mPreviewSession == null) {
      return null;
    }
    if (!this.mPreviewSession.isActive()) {
      return null;
    }
    return this.mPreviewSession.getPreviewDevice();
  }

  @Override
  protected void disconnectFromTarget(Object object) {
    this.disconnectFromTarget((DeviceNode)object);
  }

  @Override
  protected void connectToTarget(Object object) {
    this.connectToTarget((DeviceNode)object);
  }
}

/*
 * Forwards a document's display name text to a string callback. connectTo keeps the document's
 * display settings, listens for name changes and sends the current name at once. disconnectFrom
 * removes the listener and sends an empty string, and a null name is also sent as "".
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.flt.document.core.iface.Document;

import unnamed.CallbackProxy;
import unnamed.DisplayName;
import unnamed.DisplaySettings;
import unnamed.Event;
import unnamed.ProxyOwner;
import unnamed.ValueListener;

class DisplayNameProxy extends CallbackProxy {
  final DeviceProxy deviceProxy;
  DisplaySettings mDisplaySettings;
  public final ValueListener mSourceListener = event -> this.sendName((DisplayName)((Event)event).getNewValue());

  DisplayNameProxy(DeviceProxy deviceProxy, ProxyOwner proxyOwner, StringValueChangedCallback stringValueChangedCallback) {
    super(proxyOwner, stringValueChangedCallback);
    this.deviceProxy = deviceProxy;
  }

  public void connectTo(Document document) {
    this.mDisplaySettings = document.getDisplaySettings();
    this.mDisplaySettings.addNameListener(this.mSourceListener);
    this.sendName(this.mDisplaySettings.getDisplayName());
  }

  public void disconnectFrom(Document document) {
    // This needs a prior connectTo, since mDisplaySettings is only set there and is nulled here.
    this.mDisplaySettings.removeNameListener(this.mSourceListener);
    this.mDisplaySettings = null;
    this.sendName(null);
  }

  @Override
  public Class getObjectClass() {
    return Document.class;
  }

  private void sendName(DisplayName displayName) {
    if (displayName != null) {
      this.sendValue(displayName.getText());
    } else {
      this.sendValue("");
    }
  }

  private void sendValue(final String string) {
    // The value is queued rather than passed straight to the callback.
    this.queueCallback(() -> {((StringValueChangedCallback)this.mCallback).valueChanged(string);});
  }

  @Override
  public void disconnectFrom(Object object) {
    this.disconnectFrom((Document)object);
  }

  @Override
  public void connectTo(Object object) {
    this.connectTo((Document)object);
  }
}

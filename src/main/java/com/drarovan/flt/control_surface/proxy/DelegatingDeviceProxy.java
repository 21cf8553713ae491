package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.DirectParameterDisplayedValueChangedCallback;
import com.drarovan.extension.callback.StringArrayValueChangedCallback;
import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.DeviceLayerBank;
import com.drarovan.extension.controller.api.DirectParameterValueDisplayObserver;

/**
 * A device proxy whose observers live on another device proxy, the delegate, and which decides
 * what the delegate follows (setDelegateTarget).
 */
public class DelegatingDeviceProxy extends DeviceProxy {
  private final DeviceProxy mDelegateProxy;

  protected DelegatingDeviceProxy(ControlSurfaceObject parent, Device device) {
    // This proxy's own path is the parent's path plus "/Delegating".
    super(parent, "Delegating");
    // The device must be a DeviceProxy; any other Device implementation throws ClassCastException
    // here.
    this.mDelegateProxy = (DeviceProxy)device;
  }

  public DeviceProxy getDelegateProxy() {
    return this.mDelegateProxy;
  }

  protected void setDelegateTarget(Object target) {
    // Only the delegate is retargeted; this proxy's own target stays as it is.
    this.mDelegateProxy.setTarget(target);
  }

  @Override
  public DirectParameterValueDisplayObserver addDirectParameterValueDisplayObserver(int maxChars, DirectParameterDisplayedValueChangedCallback callback) {
    // Registered on the delegate, so the observer follows the delegate's target, not this proxy's.
    return this.mDelegateProxy.addDirectParameterValueDisplayObserver(maxChars, callback);
  }

  @Override
  public DeviceLayerBank createLayerBank(int numChannels) {
    return this.mDelegateProxy.createLayerBank(numChannels);
  }

  @Override
  public void addPresetNamesObserver(StringArrayValueChangedCallback callback) {
    this.mDelegateProxy.addPresetNamesObserver(callback);
  }

  @Override
  public void addPresetCategoriesObserver(StringArrayValueChangedCallback callback) {
    this.mDelegateProxy.addPresetCategoriesObserver(callback);
  }

  @Override
  public void addPresetCreatorsObserver(StringArrayValueChangedCallback callback) {
    this.mDelegateProxy.addPresetCreatorsObserver(callback);
  }

  @Override
  public void addDocumentNameObserver(StringValueChangedCallback callback) {
    this.mDelegateProxy.addDocumentNameObserver(callback);
  }
}

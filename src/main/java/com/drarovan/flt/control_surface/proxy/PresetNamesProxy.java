/*
 * Sends the names of the presets in the device proxy's preset search session to a string-array
 * callback. Connecting sends the current names, then observes the preset list and the category and
 * creator selections. Every change funnels into invalidatePresetNames, which schedules one rebuild
 * at the end of the current event. Disconnecting removes all three listeners and sends an empty
 * array.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringArrayValueChangedCallback;

import unnamed.CallbackProxy;
import unnamed.DeviceNode;
import unnamed.PresetList;
import unnamed.Preset;
import unnamed.ProxyOwner;
import unnamed.ListObserver;
import unnamed.ValueListener;
import unnamed.Host;

class PresetNamesProxy extends CallbackProxy {
  /**
   * True while a rebuild is scheduled and until it has finished running.
   */
  private boolean mHasInvalidatedPresetNames;
  final DeviceProxy deviceProxy;
  public final ListObserver mPresetsListener = new PresetNamesListener(this);
  public final ValueListener mPresetListener = event -> this.invalidatePresetNames();

  PresetNamesProxy(DeviceProxy deviceProxy, ProxyOwner proxyOwner, StringArrayValueChangedCallback stringArrayValueChangedCallback) {
    super(proxyOwner, stringArrayValueChangedCallback);
    this.deviceProxy = deviceProxy;
  }

  public void connectTo(DeviceNode deviceNode) {
    this.sendValue(deviceNode);
    // The names are sent first, then the preset list and both selections are observed; category or
    // creator changes alter which presets are listed.
    this.deviceProxy.mPresetSearchSession.getPresets().addListObserver(this.mPresetsListener);
    this.deviceProxy.mPresetSearchSession.getCategories().addSelectionListener(this.mPresetListener);
    this.deviceProxy.mPresetSearchSession.getCreators().addSelectionListener(this.mPresetListener);
  }

  public void disconnectFrom(DeviceNode deviceNode) {
    this.deviceProxy.mPresetSearchSession.getPresets().removeListObserver(this.mPresetsListener);
    this.deviceProxy.mPresetSearchSession.getCategories().removeSelectionListener(this.mPresetListener);
    this.deviceProxy.mPresetSearchSession.getCreators().removeSelectionListener(this.mPresetListener);
    this.queueCallback(() -> {((StringArrayValueChangedCallback)this.mCallback).valueChanged(new String[0]);});
  }

  public void sendValue(DeviceNode deviceNode) {
    PresetList presetList = this.deviceProxy.mPresetSearchSession.getPresets();
    // The size is cast to int, and presets are read by index from 0 to size - 1 in list order.
    final String[] presetNames = new String[(int)presetList.getSize()];
    for (int i = 0; i < presetNames.length; ++i) {
      Preset preset = (Preset)presetList.getItem(i);
      presetNames[i] = preset.getName();
    }
    this.queueCallback(() -> {((StringArrayValueChangedCallback)this.mCallback).valueChanged(presetNames);});
  }

  @Override
  public Class getObjectClass() {
    return DeviceNode.class;
  }

  final void invalidatePresetNames() {
    // Three changes in one event schedule one runnable. The flag is reset only after
    // validatePresetNames returns, so invalidations made while it runs schedule nothing more.
    if (!this.mHasInvalidatedPresetNames) {
      this.mHasInvalidatedPresetNames = true;
      Host.getInstance().runAtEndOfCurrentEvent(() -> {
        this.validatePresetNames();
        this.mHasInvalidatedPresetNames = false;
      });
    }
  }

  private void validatePresetNames() {
    // If the device proxy has lost its target by the time the rebuild runs, an empty array is sent
    // instead of reading the session.
    if (this.deviceProxy.getTarget() != null) {
      PresetList presetList = this.deviceProxy.mPresetSearchSession.getPresets();
      final String[] presetNames = new String[(int)presetList.getSize()];
      for (int i = 0; i < presetNames.length; ++i) {
        Preset preset = (Preset)presetList.getItem(i);
        presetNames[i] = preset.getName();
      }
      this.queueCallback(() -> {((StringArrayValueChangedCallback)this.mCallback).valueChanged(presetNames);});
    } else {
      this.queueCallback(() -> {((StringArrayValueChangedCallback)this.mCallback).valueChanged(new String[0]);});
    }
  }

  @Override
  public void disconnectFrom(Object object) {
    this.disconnectFrom((DeviceNode)object);
  }

  @Override
  public void connectTo(Object object) {
    this.connectTo((DeviceNode)object);
  }
}

/*
 * Sends the preset creator names of the device proxy's preset search session to a string-array
 * callback. Connecting sends the current list and then subscribes to creator selection changes,
 * each of which resends the whole list. Disconnecting unsubscribes and sends an empty array. The
 * names always come from mPresetSearchSession rather than from the device node passed in.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringArrayValueChangedCallback;

import java.util.List;

import unnamed.Category;
import unnamed.CallbackProxy;
import unnamed.DeviceNode;
import unnamed.PresetCreatorList;
import unnamed.ProxyOwner;
import unnamed.ValueListener;

class PresetCreatorNamesProxy extends CallbackProxy {
  DeviceProxy deviceProxy;
  public final ValueListener mPresetCreatorListener = event -> this.sendValue((DeviceNode)this.deviceProxy.getTarget());

  PresetCreatorNamesProxy(DeviceProxy deviceProxy, ProxyOwner proxyOwner, StringArrayValueChangedCallback stringArrayValueChangedCallback) {
    super(proxyOwner, stringArrayValueChangedCallback);
    this.deviceProxy = deviceProxy;
  }

  public void connectTo(DeviceNode deviceNode) {
    // The current names are sent before subscribing, so the callback has a value even if no
    // selection change follows.
    this.sendValue(deviceNode);
    this.deviceProxy.mPresetSearchSession.getCreators().addSelectionListener(this.mPresetCreatorListener);
  }

  public void sendValue(DeviceNode deviceNode) {
    PresetCreatorList presetCreatorList = this.deviceProxy.mPresetSearchSession.getCreators();
    List<Category> list = presetCreatorList.getItems();
    // Index 0 holds the "any" item's name and each creator follows at its index plus one, so three
    // creators give four names; the loop bound length - 1 equals list.size().
    final String[] creatorNames = new String[list.size() + 1];
    creatorNames[0] = presetCreatorList.getAnyItem().getName();
    for (int i = 0; i < creatorNames.length - 1; ++i) {
      Category category = list.get(i);
      creatorNames[i + 1] = category.getName();
    }
    this.queueCallback(() -> {((StringArrayValueChangedCallback)this.mCallback).valueChanged(creatorNames);});
  }

  public void disconnectFrom(DeviceNode deviceNode) {
    this.deviceProxy.mPresetSearchSession.getCreators().removeSelectionListener(this.mPresetCreatorListener);
    // An empty array tells the callback there are no creators once disconnected.
    this.queueCallback(() -> {((StringArrayValueChangedCallback)this.mCallback).valueChanged(new String[0]);});
  }

  @Override
  public Class getObjectClass() {
    return DeviceNode.class;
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

/*
 * Sends the preset category names of the device proxy's preset search session to a string-array
 * callback. Connecting sends the current list and then subscribes to category selection changes,
 * each of which resends the whole list. Disconnecting unsubscribes and sends an empty array. The
 * names always come from mPresetSearchSession rather than from the device node passed in.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringArrayValueChangedCallback;

import java.util.List;

import unnamed.CallbackProxy;
import unnamed.CategoryList;
import unnamed.DeviceNode;
import unnamed.ProxyOwner;
import unnamed.ValueListener;
import unnamed.Category;

class PresetCategoryNamesProxy extends CallbackProxy {
  DeviceProxy deviceProxy;
  public final ValueListener mPresetCategoryListener = event -> this.sendValue((DeviceNode)this.deviceProxy.getTarget());

  PresetCategoryNamesProxy(DeviceProxy deviceProxy, ProxyOwner proxyOwner, StringArrayValueChangedCallback stringArrayValueChangedCallback) {
    super(proxyOwner, stringArrayValueChangedCallback);
    this.deviceProxy = deviceProxy;
  }

  public void connectTo(DeviceNode deviceNode) {
    // The current names are sent before subscribing, so the callback has a value even if no
    // selection change follows.
    this.sendValue(deviceNode);
    this.deviceProxy.mPresetSearchSession.getCategories().addSelectionListener(this.mPresetCategoryListener);
  }

  public void disconnectFrom(DeviceNode deviceNode) {
    this.deviceProxy.mPresetSearchSession.getCategories().removeSelectionListener(this.mPresetCategoryListener);
    // An empty array tells the callback there are no categories once disconnected.
    this.queueCallback(() -> {((StringArrayValueChangedCallback)this.mCallback).valueChanged(new String[0]);});
  }

  public void sendValue(DeviceNode deviceNode) {
    CategoryList categoryList = this.deviceProxy.mPresetSearchSession.getCategories();
    List<Category> list = categoryList.getItems();
    // The array is one longer than the category list. Index 0 holds the "any" item's name and the
    // categories follow in order, so two categories give [any, c1, c2]; the loop bound length - 1
    // equals list.size().
    final String[] categoryNames = new String[list.size() + 1];
    categoryNames[0] = categoryList.getAnyItem().getName();
    for (int i = 0; i < categoryNames.length - 1; ++i) {
      Category category = list.get(i);
      categoryNames[i + 1] = category.getName();
    }
    this.queueCallback(() -> {((StringArrayValueChangedCallback)this.mCallback).valueChanged(categoryNames);});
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

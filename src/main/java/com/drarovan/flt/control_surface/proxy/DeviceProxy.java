package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.DirectParameterDisplayedValueChangedCallback;
import com.drarovan.extension.callback.StringArrayValueChangedCallback;
import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.DeviceLayerBank;
import com.drarovan.extension.controller.api.DirectParameterValueDisplayObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackProxy;
import unnamed.ContextInsertSession;
import unnamed.DeviceNode;
import unnamed.ObservedValue;
import unnamed.PresetSearchSession;

/**
 * A device of the program as an extension sees it: it follows a device node (its target) and keeps
 * the extension's observers (parameter display values, preset names, categories and creators, the
 * document name) connected to the current target.
 */
public class DeviceProxy extends ControlSurfaceObject implements Device {
  final ObservedValue<Boolean> mHasLayersValue = new ObservedValue<>(Boolean.FALSE);
  final ObservedValue<String> mSampleName = new ObservedValue<>("");
  final PresetSearchSession mPresetSearchSession = new PresetSearchSession();
  private final List<CallbackProxy> mCallbackProxies = new ArrayList<>();
  private final List<DeviceProxy$DirectParamterDisplayedValueObserverInfo> mDirectParameterObservers = new ArrayList<>();
  private final List<DeviceLayerBankProxy> mLayerBanks = new ArrayList<>();

  public DeviceProxy(ControlSurfaceObject parent, String name) {
    super(parent, name);
  }

  @Override
  public Class getTargetType() {
    return DeviceNode.class;
  }

  public PresetSearchSession getPresetSearchSession() {
    return this.mPresetSearchSession;
  }

  public ObservedValue<Boolean> hasLayers() {
    return this.mHasLayersValue;
  }

  public ObservedValue<String> sampleName() {
    return this.mSampleName;
  }

  /**
   * The callback proxies follow the new target (the document-name proxy follows its document) and
   * the observed direct parameters are looked up again on it; the layer banks show its layers.
   */
  @Override
  protected void targetChanged() {
    super.targetChanged();
    // Null when there is no target: callback proxies are then cleared and layer banks get null
    // too.
    DeviceNode deviceNode = (DeviceNode)this.getTarget();
    for (DeviceLayerBankProxy layerBank : this.mLayerBanks) {
      layerBank.setTarget(deviceNode);
    }
    for (CallbackProxy callbackProxy : this.mCallbackProxies) {
      this.connectCallbackProxy(callbackProxy, deviceNode);
    }
    for (DeviceProxy$DirectParamterDisplayedValueObserverInfo observer : this.mDirectParameterObservers) {
      // Observers with no ids yet are skipped; the others are looked up again on the new device by
      // the same ids.
      if (observer.mObservedParameterIds != null) {
        observer.setObservedParameterIds(observer.mObservedParameterIds);
      }
    }
  }

  private void connectCallbackProxy(CallbackProxy callbackProxy, DeviceNode deviceNode) {
    if (deviceNode == null) {
      callbackProxy.setObject(null);
    } else if (callbackProxy.getObjectClass().isInstance(deviceNode)) {
      callbackProxy.setObject(deviceNode);
    } else {
      callbackProxy.setObject(deviceNode.getDocument());
    }
  }

  private void addCallbackProxy(CallbackProxy callbackProxy) {
    assert this.check(this.isControlSurfaceThread());
    // The list is changed only on the document thread, where targetChanged also runs, so adding
    // and retargeting never interleave.
    this.exec(() -> {
      this.mCallbackProxies.add(callbackProxy);
      this.connectCallbackProxy(callbackProxy, (DeviceNode)this.getTarget());
    });
  }

  @Override
  public void browseToReplaceDevice() {
    assert this.check(this.isControlSurfaceThread());
    this.exec(() -> {
      DeviceNode deviceNode = (DeviceNode)this.getTarget();
      if (deviceNode != null) {
        // With no target the request is dropped.
        ContextInsertSession.browseToReplaceDevice(null, deviceNode);
      }
    });
  }

  @Override
  public DirectParameterValueDisplayObserver addDirectParameterValueDisplayObserver(int maxChars, DirectParameterDisplayedValueChangedCallback callback) {
    assert this.check(this.isControlSurfaceThread());
    DeviceProxy$DirectParamterDisplayedValueObserverInfo observer = new DeviceProxy$DirectParamterDisplayedValueObserverInfo(this, callback, maxChars);
    // Added directly rather than through exec, since the control-surface thread is the document
    // thread.
    this.mDirectParameterObservers.add(observer);
    return observer;
  }

  @Override
  public DeviceLayerBank createLayerBank(int numChannels) {
    assert this.check(this.isControlSurfaceThread());
    // Later target changes reach the bank through targetChanged; exec gives it the current target
    // now.
    DeviceLayerBankProxy layerBank = new DeviceLayerBankProxy(this, numChannels, 0);
    this.mLayerBanks.add(layerBank);
    this.exec(() -> layerBank.setTarget(this.getTarget()));
    return layerBank;
  }

  @Override
  public void addPresetNamesObserver(StringArrayValueChangedCallback callback) {
    this.addCallbackProxy(new PresetNamesProxy(this, this, callback));
  }

  @Override
  public void addPresetCategoriesObserver(StringArrayValueChangedCallback callback) {
    this.addCallbackProxy(new PresetCategoryNamesProxy(this, this, callback));
  }

  @Override
  public void addPresetCreatorsObserver(StringArrayValueChangedCallback callback) {
    this.addCallbackProxy(new PresetCreatorNamesProxy(this, this, callback));
  }

  @Override
  public void addDocumentNameObserver(StringValueChangedCallback callback) {
    this.addCallbackProxy(new DisplayNameProxy(this, this, callback));
  }

  /**
   * Sends each id with its displayed value to the callback, cut to the observer's maximum length.
   */
  void queueNotifyDirectParameterInitialDisplayedValues(DirectParameterDisplayedValueChangedCallback callback, String[] parameterIds, String[] displayedValues) {
    assert this.check(parameterIds.length == displayedValues.length);
    // When no registered observer uses this callback, values are sent whole. When several share
    // it, the last one registered sets the limit.
    int maxChars = Integer.MAX_VALUE;
    for (DeviceProxy$DirectParamterDisplayedValueObserverInfo observer : this.mDirectParameterObservers) {
      if (observer.mCallback == callback) {
        maxChars = observer.mMaxChars;
      }
    }
    // The limit is fixed now, but the two arrays are read only when the queued callback runs.
    final int length = maxChars;
    this.queueCallback(() -> {
      for (int i = 0; i < parameterIds.length; ++i) {
        // One queued callback sends every pair in order, one valueChanged call each.
        callback.valueChanged(parameterIds[i], cutToLength(displayedValues[i], length));
      }
    });
  }

  /**
   * The displayed value, cut to the observer's maximum length.
   */
  static String cutToLength(String displayedValue, int maxChars) {
    // For example, "1234.5 Hz" with maxChars 4 gives "1234"; a value no longer than maxChars is
    // returned unchanged.
    return displayedValue.length() > maxChars ? displayedValue.substring(0, maxChars) : displayedValue;
  }
}

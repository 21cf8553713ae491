/*
 * Reports the displayed values of a chosen set of device parameters to a callback. Ids arrive on
 * the control surface thread, where they are copied and sorted before being handed to the document
 * thread. There, listeners on earlier plugin parameters are removed, the ids are looked up on the
 * device proxy's current target, and the initial values are queued. Each plugin parameter found
 * gets this object as a listener, and every change event queues the new value cut to mMaxChars.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.DirectParameterDisplayedValueChangedCallback;
import com.drarovan.extension.controller.api.DirectParameterValueDisplayObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ArrayUtil;
import unnamed.DeviceNode;
import unnamed.Event;
import unnamed.EventListener;
import unnamed.Parameter;
import unnamed.PluginParameter;

class DeviceProxy$DirectParamterDisplayedValueObserverInfo implements DirectParameterValueDisplayObserver, EventListener {
  final DirectParameterDisplayedValueChangedCallback mCallback;
  final int mMaxChars;
  final DeviceProxy deviceProxy;
  String[] mObservedParameterIds;
  private List mObservedPluginParameters;

  public DeviceProxy$DirectParamterDisplayedValueObserverInfo(DeviceProxy deviceProxy, DirectParameterDisplayedValueChangedCallback directParameterDisplayedValueChangedCallback, int maxChars) {
    this.deviceProxy = deviceProxy;
    this.mCallback = directParameterDisplayedValueChangedCallback;
    this.mMaxChars = maxChars;
  }

  @Override
  public void setObservedParameterIds(String[] parameterIds) {
    assert (this.deviceProxy.check(this.deviceProxy.isControlSurfaceThread()));
    // A null or empty input becomes an empty array; otherwise a clone is sorted, so the caller's
    // array keeps its order, and {"b","a"} is sent as {"a","b"}.
    String[] sortedIds = parameterIds == null || parameterIds.length <= 0 ? new String[]{} : parameterIds.clone();
    Arrays.sort(sortedIds);
    this.deviceProxy.exec(() -> this.doSetObservedParameterIds(sortedIds));
  }

  private void doSetObservedParameterIds(String[] parameterIds) {
    assert (this.deviceProxy.check(this.deviceProxy.isDocumentThread()));
    assert (this.deviceProxy.check(parameterIds != null));
    assert (this.deviceProxy.check(ArrayUtil.isSorted(parameterIds)));
    // The list is cleared rather than dropped, so a later call reuses it; it is only created once
    // a plugin parameter is found.
    if (this.mObservedPluginParameters != null) {
      for (PluginParameter pluginParameter : (List<PluginParameter>)this.mObservedPluginParameters) {
        pluginParameter.removeListener(this);
      }
      this.mObservedPluginParameters.clear();
    }
    assert (this.deviceProxy.check(this.mObservedPluginParameters == null || this.mObservedPluginParameters.isEmpty()));
    DeviceNode deviceNode = (DeviceNode)this.deviceProxy.getTarget();
    // The values run parallel to the ids. A missing target or a parameter that cannot be found
    // yields "", and parameters that are not plugin parameters give an initial value but get no
    // listener.
    String[] displayedValues = new String[parameterIds.length];
    if (deviceNode != null) {
      for (int i = 0; i < parameterIds.length; ++i) {
        Parameter parameter = deviceNode.findParameter(parameterIds[i]);
        assert (this.deviceProxy.check(parameter != null));
        if (parameter != null) {
          if (parameter instanceof PluginParameter) {
            PluginParameter pluginParameter = (PluginParameter)parameter;
            if (this.mObservedPluginParameters == null) {
              this.mObservedPluginParameters = new ArrayList(parameterIds.length);
            }
            assert (this.deviceProxy.check(this.mObservedPluginParameters != null));
            this.mObservedPluginParameters.add(pluginParameter);
            pluginParameter.addListener(this);
          }
          displayedValues[i] = parameter.getDisplayedValue();
          continue;
        }
        displayedValues[i] = "";
      }
    } else {
      for (int i = 0; i < parameterIds.length; ++i) {
        displayedValues[i] = "";
      }
    }
    // The initial values are queued before mObservedParameterIds is replaced with the new sorted
    // ids.
    this.deviceProxy.queueNotifyDirectParameterInitialDisplayedValues(this.mCallback, parameterIds, displayedValues);
    this.mObservedParameterIds = parameterIds;
  }

  /**
   * An observed plugin parameter's displayed value changed: it goes to the callback, cut to the
   * observer's maximum length.
   */
  public void eventOccurred(Event event) {
    // The event's reference is the plugin parameter that changed, which supplies the id sent with
    // the value.
    String parameterId = ((PluginParameter)event.getReference()).getId();
    String displayedValue = DeviceProxy.cutToLength((String)event.getNewValue(), this.mMaxChars);
    this.deviceProxy.queueCallback(() -> this.mCallback.valueChanged(parameterId, displayedValue));
  }

  @Override
  public void eventOccurred(Object object) {
    this.eventOccurred((Event)object);
  }
}

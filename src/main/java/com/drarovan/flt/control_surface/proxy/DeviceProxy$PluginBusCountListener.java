/*
 * Sets the owning device proxy's has-layers value from each new integer count, true only above 1,
 * so 2 gives true and 1 or 0 gives false.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.Event;
import unnamed.EventListener;

class DeviceProxy$PluginBusCountListener implements EventListener {
  final DeviceProxy owner;

  DeviceProxy$PluginBusCountListener(DeviceProxy proxy) {
    this.owner = proxy;
  }

  public void eventOccurred(Event event) {
    this.owner.mHasLayersValue.set(((Integer)event.getNewValue()).intValue() > 1);
  }

  @Override
  public void eventOccurred(Object object) {
    this.eventOccurred((Event)object);
  }
}

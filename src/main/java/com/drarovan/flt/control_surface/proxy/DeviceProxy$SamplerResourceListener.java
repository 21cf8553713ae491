/*
 * Copies the name of the new binding target into the owning device proxy's sample name, using an
 * empty string when the new target is null.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.BindingTarget;
import unnamed.Event;
import unnamed.EventListener;

class DeviceProxy$SamplerResourceListener implements EventListener {
  final DeviceProxy owner;

  DeviceProxy$SamplerResourceListener(DeviceProxy proxy) {
    this.owner = proxy;
  }

  public void eventOccurred(Event event) {
    BindingTarget bindingTarget = (BindingTarget)event.getNewValue();
    String sampleName = bindingTarget != null ? bindingTarget.getName() : "";
    // The name is written only when it differs, so repeating the same name causes no set.
    if (!this.owner.mSampleName.getValue().equals(sampleName)) {
      this.owner.mSampleName.setValue(sampleName);
    }
  }

  @Override
  public void eventOccurred(Object object) {
    this.eventOccurred((Event)object);
  }
}

package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.DeviceLayer;

/**
 * A layer of a device layer bank: it follows one nested chain of the bank's device.
 */
public class DeviceLayerProxy extends ChannelProxy implements DeviceLayer {
  protected DeviceLayerProxy(DeviceLayerBankProxy bank, String path, int index, int numSends) {
    // The bank is the parent, so the layer shares its owner, document thread, task queue and path
    // prefix.
    super(bank, path, index, numSends);
  }
}

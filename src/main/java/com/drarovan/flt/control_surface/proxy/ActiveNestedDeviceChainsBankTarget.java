package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.master.device.DeviceChain;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChainRef;

/**
 * The nested chains of a device that are active.
 */
class ActiveNestedDeviceChainsBankTarget extends BankTarget {
  ActiveNestedDeviceChainsBankTarget(DeviceChain deviceChain) {
    // The chains are filtered once, here. A later change of active state shows only with a new
    // bank target.
    super(activeChains(deviceChain.getChains()));
  }

  ActiveNestedDeviceChainsBankTarget(ChainRef chainRef) {
    super(activeChains(chainRef.getChains()));
  }

  /**
   * Chains that are devices count when active; other chain objects always count.
   */
  static List activeChains(List chains) {
    List active = new ArrayList();
    // Order is kept, so the bank's channels follow the chains in order.
    for (Object chain : chains) {
      // A device answers its active flag through isSoloed.
      if (!(chain instanceof DeviceChain) || ((DeviceChain)chain).isSoloed()) {
        active.add(chain);
      }
    }
    return active;
  }
}

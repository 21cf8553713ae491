package com.drarovan.flt.control_surface.proxy;

import unnamed.DrumChain;

/**
 * The pad chains of a drum machine, all of them or only the active ones.
 */
class DrumChainsBankTarget extends BankTarget {
  DrumChainsBankTarget(DrumChain drumChain, boolean useActiveChains) {
    // The chain list is filtered once, here; with useActiveChains false every chain is passed.
    super(useActiveChains ? ActiveNestedDeviceChainsBankTarget.activeChains(drumChain.getChains()) : drumChain.getChains());
  }
}

/*
 * Exposes the layers of a device node as a bank of channel proxies. The bank target depends on the
 * node's source. A drum chain gets a drum-specific target, and other device chains and nested
 * chain sources get either an active-chains target or a plain target over their chains. Any other
 * source yields no target. The Object-typed overrides at the end cast to DeviceNode and forward to
 * the typed methods, and connecting or disconnecting a target does nothing here.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.DeviceLayer;
import com.drarovan.extension.controller.api.DeviceLayerBank;
import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.ramona.core.Container;

import unnamed.ChainRef;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import unnamed.DeviceNode;
import unnamed.DeviceSourceRef;
import unnamed.DrumChain;
import unnamed.NestedChainSource;
import unnamed.SourceRef;

public class DeviceLayerBankProxy extends ChannelBankProxy implements DeviceLayerBank {
  protected DeviceLayerBankProxy(ControlSurfaceObject controlSurfaceObject, int i, int i2) {
    super(controlSurfaceObject, "TrackBank", i, i2);
    // Builds the channel proxies once the base bank has been set up with the owner, name and the
    // two sizes.
    initChannelProxies();
  }

  public Class getTargetType() {
    return DeviceNode.class;
  }

  protected Document getDocumentFromTarget(DeviceNode deviceNode) {
    return deviceNode.getDocument();
  }

  public DeviceLayer getChannel(int i) {
    DeviceLayer deviceLayer = (DeviceLayer)super.getChannel(i);
    return deviceLayer;
  }

  /**
   * The path appends "/Track" and the second index, so parentPath "A" with i2 = 3 gives
   * "A/Track3"; note the two indexes are passed to DeviceLayerProxy in swapped order.
   */
  protected DeviceLayerProxy createChannelProxy(int i, int i2, String parentPath) {
    String path = parentPath + "/Track" + i2;
    return new DeviceLayerProxy(this, path, i2, i);
  }

  /**
   * Returns null when a device source has no chain or the source is of neither known type. The
   * drum check comes before the useActiveChains check, so a drum chain always gets a
   * DrumChainsBankTarget, which receives the flag itself.
   */
  protected BankTarget createBankTarget(DeviceNode deviceNode, boolean useActiveChains) {
    SourceRef sourceRef = deviceNode.getSource();
    if (sourceRef instanceof DeviceSourceRef) {
      DeviceSourceRef deviceSourceRef = (DeviceSourceRef)sourceRef;
      DeviceChain deviceChain = deviceSourceRef.getChain();
      if (deviceChain == null) {
        return null;
      }
      if (deviceChain instanceof DrumChain) {
        DrumChain drumChain = (DrumChain)deviceChain;
        return new DrumChainsBankTarget(drumChain, useActiveChains);
      }
      if (useActiveChains) {
        return new ActiveNestedDeviceChainsBankTarget(deviceChain);
      }
      return BankTarget.create(deviceChain.getChains());
    }
    if (sourceRef instanceof NestedChainSource) {
      NestedChainSource nestedChainSource = (NestedChainSource)sourceRef;
      ChainRef chainRef = nestedChainSource.getChainRef();
      if (useActiveChains) {
        return new ActiveNestedDeviceChainsBankTarget(chainRef);
      }
      return BankTarget.create(chainRef.getChains());
    }
    return null;
  }

  protected void connectToTarget(DeviceNode deviceNode) {
  }

  protected void disconnectFromTarget(DeviceNode deviceNode) {
  }

  @Override
  protected Document getDocumentFromTarget(Object object) {
    return this.getDocumentFromTarget((DeviceNode)object);
  }

  @Override
  protected BankTarget createBankTarget(Container container, boolean useActiveChains) {
    return this.createBankTarget((DeviceNode)container, useActiveChains);
  }

  @Override
  protected void disconnectFromTarget(Object object) {
    this.disconnectFromTarget((DeviceNode)object);
  }

  @Override
  protected void connectToTarget(Object object) {
    this.connectToTarget((DeviceNode)object);
  }
}

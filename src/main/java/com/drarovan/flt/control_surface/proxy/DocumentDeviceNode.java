package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.flt.document.core.iface.ParentRef;
import com.drarovan.flt.document.core.master.device.Device;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.DeviceNode;
import unnamed.Parameter;
import unnamed.SourceRef;

/**
 * A device of a document as the device proxies follow it: its document is the one it sits in, its
 * source is the device itself when it holds nested chains, its parent is the chain it sits in and
 * its parameters are the settings bound to it by id. There is one per device, so proxies see the
 * same target for the same device.
 */
public final class DocumentDeviceNode implements DeviceNode, Container {
  private static final Map<Device, DocumentDeviceNode> sNodes = new WeakHashMap<>();

  private final Device mDevice;

  private DocumentDeviceNode(Device device) {
    this.mDevice = device;
  }

  public static synchronized DocumentDeviceNode of(Device device) {
    assert device != null;
    return sNodes.computeIfAbsent(device, DocumentDeviceNode::new);
  }

  public Device getDevice() {
    return this.mDevice;
  }

  @Override
  public Document getDocument() {
    for (AbstractNode node = this.mDevice.getParentNode(); node != null; node = node.getParentNode()) {
      if (node instanceof Document) {
        return (Document)node;
      }
    }
    return null;
  }

  @Override
  public SourceRef getSource() {
    return this.mDevice instanceof SourceRef ? (SourceRef)this.mDevice : null;
  }

  @Override
  public ParentRef getParentRef() {
    AbstractNode parent = this.mDevice.getParentNode();
    return parent instanceof ParentRef ? (ParentRef)parent : null;
  }

  @Override
  public Parameter findParameter(String id) {
    Object setting = this.mDevice.findParameter(id);
    return setting instanceof Parameter ? (Parameter)setting : null;
  }

  @Override
  public Container copyContainer() {
    return of((Device)this.mDevice.copyContainer());
  }

  @Override
  public String toString() {
    return "device " + this.mDevice.getName();
  }
}

package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.flt.document.core.iface.ParentRef;
import com.drarovan.flt.document.core.master.device.Device;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.DefinitionEntry;
import unnamed.DeviceContext;
import unnamed.DeviceDefinition;
import unnamed.DeviceNode;
import unnamed.DeviceSetting;
import unnamed.DeviceToggle;
import unnamed.DeviceViewState;
import unnamed.Parameter;
import unnamed.SourceRef;

/**
 * A device of a document as the device proxies follow it: its document is the one it sits in, its
 * source is the device itself when it holds nested chains, its parent is the chain it sits in and
 * its parameters are the settings bound to it by id. There is one per device, so proxies see the
 * same target for the same device. It is also the node the inspector shows for the device: its
 * children are the device's, and it keeps how the device was last shown.
 */
public final class DocumentDeviceNode extends AbstractNode implements DeviceNode, DeviceContext, Container {
  /**
   * Weak keys and weakly held nodes: an entry goes once its device is unreachable, and a node no
   * one holds is dropped, so of then makes a fresh one.
   */
  private static final Map<Device, WeakReference<DocumentDeviceNode>> sNodes = new WeakHashMap<>();

  /**
   * View states are kept per device apart from the nodes, so a fresh node for the same device gets
   * back how it was last shown.
   */
  private static final Map<Device, DeviceViewState> sViewStates = new WeakHashMap<>();

  private final Device mDevice;

  private final DeviceViewState mViewState;

  private DeviceSetting mActiveSetting;

  private DeviceSetting mOptionSetting;

  private DocumentDeviceNode(Device device) {
    this.mDevice = device;
    // sViewStates is a plain WeakHashMap; this runs only inside the synchronized of.
    this.mViewState = sViewStates.computeIfAbsent(device, d -> new DeviceViewState());
  }

  /**
   * Synchronized so that two threads asking for the same device get the same node.
   */
  public static synchronized DocumentDeviceNode of(Device device) {
    assert device != null;
    WeakReference<DocumentDeviceNode> ref = sNodes.get(device);
    DocumentDeviceNode node = ref != null ? ref.get() : null;
    if (node == null) {
      node = new DocumentDeviceNode(device);
      sNodes.put(device, new WeakReference<>(node));
    }
    return node;
  }

  public Device getDevice() {
    return this.mDevice;
  }

  @Override
  public Document getDocument() {
    // Walks up from the device's parent; null when the device sits in no document.
    for (AbstractNode node = this.mDevice.getParentNode(); node != null; node = node.getParentNode()) {
      if (node instanceof Document) {
        return (Document)node;
      }
    }
    return null;
  }

  @Override
  public SourceRef getSource() {
    // Null unless the device itself is a source ref.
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

  /** The device's children, so that walks from this node go through the device's nodes. */
  @Override
  public List<AbstractNode> getChildNodes() {
    return this.mDevice.getChildNodes();
  }

  /** The device's name, its kind as category and its children that are definition entries. */
  @Override
  public DeviceDefinition getDefinition() {
    List<DefinitionEntry> entries = new ArrayList<>();
    for (AbstractNode child : this.mDevice.getChildNodes()) {
      if (child instanceof DefinitionEntry) {
        entries.add((DefinitionEntry)child);
      }
    }
    return new DeviceDefinition(this.mDevice.getName(), this.mDevice.getTypeId(), entries);
  }

  @Override
  public boolean hasOptionSetting() {
    return this.mOptionSetting != null;
  }

  @Override
  public DeviceSetting getOptionSetting() {
    return this.mOptionSetting;
  }

  public void setOptionSetting(DeviceSetting setting) {
    this.mOptionSetting = setting;
  }

  @Override
  public DeviceViewState getViewState() {
    return this.mViewState;
  }

  @Override
  public String getName() {
    return this.mDevice.getName();
  }

  /** The device's active flag; it can be switched while the device is not locked. */
  @Override
  public DeviceSetting getActiveSetting() {
    if (this.mActiveSetting == null) {
      Property unlocked = new ValueProperty(this, !this.mDevice.isLocked());
      // Keeps the flag in step with later lock changes; made only once, on the first call.
      this.mDevice.addLockedListener(event -> unlocked.setValue(!this.mDevice.isLocked()));
      this.mActiveSetting = new DeviceSetting(new DeviceToggle(this.mDevice::isSoloed, this.mDevice::setActive), unlocked);
    }
    return this.mActiveSetting;
  }

  @Override
  public Container copyContainer() {
    // The copy is a different device, so it gets its own node and view state.
    return of((Device)this.mDevice.copyContainer());
  }

  @Override
  public String toString() {
    return "device " + this.mDevice.getName();
  }
}

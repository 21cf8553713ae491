/*
 * Abstract boolean parameter whose enabled flag defaults to false and changes through setEnabled,
 * applyEnabled and updateEnabled; the apply step wraps the update in ChangeGuard begin and end
 * calls. Owner, context and config are the inherited DeviceOwner values, narrowed by cast to
 * OwnerRef, ContextRef and NodeConfig. The many owner, config, type and copy views all forward to
 * getOwner, getConfig, getKind or snapshot, and snapshot copies through ParameterCopier.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.BoolParameter;
import unnamed.ConfigBase;
import unnamed.ConfigFactory;
import unnamed.ConfigHolder;
import unnamed.ContextHolder;
import unnamed.ContextRef;
import unnamed.Controller;
import unnamed.CoreHandle;
import unnamed.HandleRef;
import unnamed.KindRef;
import unnamed.ListenerSet;
import unnamed.NodeConfig;
import unnamed.OwnerHolder;
import unnamed.OwnerRef;
import unnamed.TypeInfo;
import unnamed.ElementType;
import unnamed.SelectionSet;
import unnamed.SourceRef;
import unnamed.ModulationSource;
import unnamed.ValueListener;

public abstract class AbstractToggleParameter extends DeviceOwner implements BoolParameter 
{
  protected AbstractToggleParameter() {
  }

  public ParameterNode snapshot() {
    final com.drarovan.ramona.core.ParameterCopier op = new com.drarovan.ramona.core.ParameterCopier();
    return (ParameterNode) op.copy((ParameterNode) this);
  }

  public ParameterKind getKind() {
    return ParameterKind.DEFAULT;
  }

  /**
   * Reads the inherited value through super because getOwnerBase is overridden below to call this
   * method. getContext and getConfig pair with getCoreHandle and getConfigBase the same way, so
   * dropping super in any of them would recurse without end.
   */
  public OwnerRef getOwner() {
    return (OwnerRef) super.getOwnerBase();
  }

  public ContextRef getContext() {
    return (ContextRef) super.getCoreHandle();
  }

  @Override
  public com.drarovan.ramona.core.BoolParameterRef getEnabledRef() {
    assert hasAccess();
    return new com.drarovan.ramona.core.BoolParameterRef(this, getKind().getEnabledProperty());
  }

  @Override
  public boolean isEnabled() {
    assert hasAccess();
    return enabled;
  }

  public final void setEnabled(final boolean n) {
    assert hasAccess();
    applyEnabled(n);
  }

  /**
   * beginChange runs before updateEnabled and endChange after it, so the whole update, including
   * the hook and the listener callbacks, falls between them.
   */
  protected void applyEnabled(final boolean o) {
    assert hasAccess();
    com.drarovan.ramona.core.ChangeGuard.beginChange(this);
    updateEnabled(o);
    com.drarovan.ramona.core.ChangeGuard.endChange(this);
  }

  /**
   * Calls checkChange itself, so a subclass calling updateEnabled directly still goes through
   * ChangeGuard. Example on a new instance: setEnabled(false) matches the default and does
   * nothing; setEnabled(true) records true, calls onEnabledChanged(false) and fires (ref, true,
   * false).
   */
  protected void updateEnabled(final boolean n) {
    assert hasAccess();
    com.drarovan.ramona.core.ChangeGuard.checkChange(this);
    if (n != enabled) {
      recordChange(getKind().getEnabledProperty(), this, n);
      final boolean v = enabled;
      enabled = n;
      onEnabledChanged(v);
      if (valueListeners != null) {
        final com.drarovan.ramona.core.BoolParameterRef source = getEnabledRef();
        valueListeners.fireValueChanged(source, n, v);
      }
    }
  }

  protected void onEnabledChanged(final boolean oldValue) {
    assert hasAccess();
  }

  public void addValueListener(final ValueListener l) {
    assert com.drarovan.flt.document.core.master.Preconditions.check(l != null);
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
    if (valueListeners == null) {
      valueListeners = new ListenerSet();
    }
    valueListeners.addListener(l);
  }

  public void removeValueListener(final ValueListener l) {
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(valueListeners != null);
    if (valueListeners != null) {
      valueListeners.removeListener(l);
    }
  }

  public NodeConfig getConfig() {
    return (NodeConfig) super.getConfigBase();
  }

  protected final void seal() {
  }

  @Override
  public SelectionSet ownerAsSelectionSet() {
    return getOwner();
  }

  @Override
  public KindRef configAsKindRef() {
    return getConfig();
  }

  @Override
  public ElementType getElementType() {
    return getKind();
  }

  @Override
  public SourceRef ownerAsSourceRef() {
    return getOwner();
  }

  @Override
  public com.drarovan.ramona.core.Container copyAsContainer() {
    return snapshot();
  }

  @Override
  public ConfigBase getConfigBase() {
    return getConfig();
  }

  @Override
  public OwnerBase getOwnerBase() {
    return getOwner();
  }

  @Override
  public KindBase getTypeAsKindBase() {
    return getKind();
  }

  @Override
  public DeviceOwner copyAsDeviceOwner() {
    return snapshot();
  }

  /**
   * Casts the ContextRef from getContext, so the context must also be a CoreHandle or this throws
   * ClassCastException.
   */
  @Override
  public CoreHandle getCoreHandle() {
    return (CoreHandle) getContext();
  }

  @Override
  public ConfigHolder configAsConfigHolder() {
    return getConfig();
  }

  @Override
  public ModulationSource ownerAsModulationSource() {
    return getOwner();
  }

  @Override
  public KindHandle getTypeAsKindHandle() {
    return getKind();
  }

  @Override
  public SnapshotBase copyAsSnapshotBase() {
    return snapshot();
  }

  @Override
  public ConfigFactory getTypeAsConfigFactory() {
    return getKind();
  }

  @Override
  public ModulationSource copyAsModulationSource() {
    return snapshot();
  }

  @Override
  public Controller getTypeAsController() {
    return getKind();
  }

  @Override
  public HandleRef copyAsHandleRef() {
    return snapshot();
  }

  @Override
  public com.drarovan.ramona.core.AbstractNode copyAsNode() {
    return snapshot();
  }

  @Override
  public TypeInfo getTypeInfo() {
    return getKind();
  }

  @Override
  public Object clone() {
    return snapshot();
  }

  @Override
  public ContextHolder configAsContextHolder() {
    return getConfig();
  }

  @Override
  public OwnerHolder ownerAsOwnerHolder() {
    return getOwner();
  }

  protected boolean enabled = false;
  /**
   * Created by the first addValueListener; in this class it carries only enabled-flag changes.
   */
  protected ListenerSet valueListeners;
}

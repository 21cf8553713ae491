/*
 * Abstract parameter with two observable string properties, a display name defaulting to "Source"
 * and an identifier defaulting to "SOURCE". Each property has the same chain: the final setter
 * calls an overridable apply method, which calls update. update records the change, stores the
 * value, runs an on...Changed hook and fires that property's own ListenerSet. The property keys
 * and every type view come from getDescriptor, which throws here, so a concrete subclass has to
 * override it, along with the abstract duplicate that every copy view and clone returns.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.ArchiveRef;
import unnamed.ClipView;
import unnamed.ConfigFactory;
import unnamed.Controller;
import unnamed.DeviceView;
import unnamed.DomainRef;
import unnamed.HandleRef;
import unnamed.ListenerSet;
import unnamed.ModulationSource;
import unnamed.ParameterHandleBase;
import unnamed.TypeInfo;
import unnamed.ElementType;
import unnamed.ValueListener;

public abstract class AbstractSourceParameter extends BaseParameter implements ParameterHandleBase {

  protected AbstractSourceParameter() {
  }

  public abstract SourceParameterCopy duplicate();

  /**
   * Throws IllegalStateException in this class. getElementType, every getTypeAs* method, both
   * ...Ref methods and the recordChange calls in the update methods all depend on a subclass
   * override.
   */
  public SourceDescriptor getDescriptor() {
    throw new IllegalStateException();
  }

  @Override
  public com.drarovan.ramona.core.NameView getDisplayNameRef() {
    assert hasAccess();
    return new com.drarovan.ramona.core.NameView(this, getDescriptor().getDisplayNameProperty());
  }

  @Override
  public String getDisplayName() {
    assert hasAccess();
    return displayName;
  }

  public final void setDisplayName(final String d) {
    assert hasAccess();
    applyDisplayName(d);
  }

  /**
   * Override point between the final setter and updateDisplayName, letting a subclass alter the
   * value before it is stored; the default passes it through unchanged.
   */
  protected void applyDisplayName(final String o) {
    assert hasAccess();
    updateDisplayName(o);
  }

  /**
   * Records the change before the field is written, then fires listeners with the new and old
   * values. Example: "Source" to "Input" records "Input", calls onDisplayNameChanged("Source") and
   * fires (ref, "Input", "Source"); the same string again does nothing.
   */
  protected void updateDisplayName(final String n) {
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(n != null);
    if (!n.equals(displayName)) {
      recordChange(getDescriptor().getDisplayNameProperty(), this, n);
      final String v = displayName;
      displayName = n;
      onDisplayNameChanged(v);
      if (displayNameListeners != null) {
        final com.drarovan.ramona.core.NameView source = getDisplayNameRef();
        displayNameListeners.fireValueChanged(source, n, v);
      }
    }
  }

  protected void onDisplayNameChanged(final String oldValue) {
    assert hasAccess();
  }

  public void addDisplayNameListener(final ValueListener l) {
    assert com.drarovan.flt.document.core.master.Preconditions.check(l != null);
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
    if (displayNameListeners == null) {
      displayNameListeners = new ListenerSet();
    }
    displayNameListeners.addListener(l);
  }

  /**
   * The assert flags a removal before any add; with assertions disabled, that case does nothing.
   */
  public void removeDisplayNameListener(final ValueListener l) {
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(displayNameListeners != null);
    if (displayNameListeners != null) {
      displayNameListeners.removeListener(l);
    }
  }

  @Override
  public com.drarovan.ramona.core.NameView getIdentifierRef() {
    assert hasAccess();
    return new com.drarovan.ramona.core.NameView(this, getDescriptor().getIdentifierProperty());
  }

  @Override
  public String getIdentifier() {
    assert hasAccess();
    return identifier;
  }

  public final void setIdentifier(final String id) {
    assert hasAccess();
    applyIdentifier(id);
  }

  protected void applyIdentifier(final String o) {
    assert hasAccess();
    updateIdentifier(o);
  }

  /**
   * Same rule as updateDisplayName: only a value that differs by equals is recorded, stored and
   * reported, and the old identifier goes to onIdentifierChanged.
   */
  protected void updateIdentifier(final String id) {
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(id != null);
    if (!id.equals(identifier)) {
      recordChange(getDescriptor().getIdentifierProperty(), this, id);
      final String v = identifier;
      identifier = id;
      onIdentifierChanged(v);
      if (identifierListeners != null) {
        final com.drarovan.ramona.core.NameView source = getIdentifierRef();
        identifierListeners.fireValueChanged(source, id, v);
      }
    }
  }

  protected void onIdentifierChanged(final String oldValue) {
    assert hasAccess();
  }


  public void addIdentifierListener(final ValueListener l) {
    assert com.drarovan.flt.document.core.master.Preconditions.check(l != null);
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
    if (identifierListeners == null) {
      identifierListeners = new ListenerSet();
    }
    identifierListeners.addListener(l);
  }

  public void removeIdentifierListener(final ValueListener l) {
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(identifierListeners != null);
    if (identifierListeners != null) {
      identifierListeners.removeListener(l);
    }
  }

  protected final void seal() {
  }

  @Override
  public ElementType getElementType() {
    return getDescriptor();
  }

  @Override
  public com.drarovan.ramona.core.Container copyAsContainer() {
    return duplicate();
  }

  @Override
  public SourceSettings getTypeAsSourceSettings() {
    return getDescriptor();
  }

  @Override
  public BaseParameter copyAsBaseParameter() {
    return duplicate();
  }

  @Override
  public DomainRef getTypeAsDomainRef() {
    return getDescriptor();
  }

  @Override
  public ArchiveRef copyAsArchiveRef() {
    return duplicate();
  }

  @Override
  public ClipView getTypeAsClipView() {
    return getDescriptor();
  }

  @Override
  public DeviceView copyAsDeviceView() {
    return duplicate();
  }

  @Override
  public ConfigFactory getTypeAsConfigFactory() {
    return getDescriptor();
  }

  @Override
  public ModulationSource copyAsModulationSource() {
    return duplicate();
  }

  @Override
  public Controller getTypeAsController() {
    return getDescriptor();
  }

  @Override
  public HandleRef copyAsHandleRef() {
    return duplicate();
  }

  @Override
  public com.drarovan.ramona.core.AbstractNode copyAsNode() {
    return duplicate();
  }

  @Override
  public TypeInfo getTypeInfo() {
    return getDescriptor();
  }

  @Override
  public Object clone() {
    return duplicate();
  }

  protected String displayName = "Source";
  /**
   * Created lazily by addDisplayNameListener and not reset by removal, so null means no listener
   * was ever added.
   */
  protected ListenerSet displayNameListeners;
  protected String identifier = "SOURCE";
  protected ListenerSet identifierListeners;
}

/*
 * Base for a document node that carries a name string, an int array of values and a NameType. A
 * name change passes through setName, applyName and updateName. updateName records the change,
 * swaps the field, calls the onNameChanged hook and notifies listeners kept in a static map that
 * all instances share, keyed by the node. assign instead sets all three fields with no record or
 * event. Every copy view and clone returns duplicate, which copies through ParameterCopier, and
 * getKind's DEFAULT supplies the name property and the type views.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;

import unnamed.ListenerSet;
import unnamed.NameSource;
import unnamed.NameType;
import unnamed.TypeInfo;
import unnamed.ElementType;
import unnamed.ValueListener;

public abstract class AbstractNamedValueParameter extends com.drarovan.ramona.core.AbstractNode
  implements NameSource {
  protected AbstractNamedValueParameter() {
  }

  /**
   * Sets name, values and type in one step with no recordChange and no listener event, unlike
   * setName; the array reference is stored as given, so getValues hands back that same array.
   */
  protected final void assign(final String name, final int[] values, final NameType type) {
    this.name = name;
    this.values = values;
    this.type = type;
  }

  @Override
  public void dispose() {
    // Drops this node's entry from the static listener map before base disposal, since the shared
    // map would otherwise keep holding the disposed node as a key.
    assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
    if (listenerMap != null) {
      listenerMap.remove(this);
    }
    super.dispose();
  }

  public NameCopy duplicate() {
    final com.drarovan.ramona.core.ParameterCopier op = new com.drarovan.ramona.core.ParameterCopier();
    return (NameCopy) op.copy((NameCopy) this);
  }

  public NameKind getKind() {
    return NameKind.DEFAULT;
  }

  public com.drarovan.ramona.core.NameView getNameRef() {
    assert hasAccess();
    return new com.drarovan.ramona.core.NameView(this, getKind().getNameProperty());
  }

  public String getName() {
    assert hasAccess();
    return name;
  }

  public final void setName(final String n) {
    assert hasAccess();
    applyName(n);
  }

  protected void applyName(final String o) {
    assert hasAccess();
    updateName(o);
  }

  /**
   * Acts only when the name differs by equals, so setting the same value records and fires
   * nothing. Example: "" to "Gain" records "Gain" against the name property, sets the field,
   * passes "" to onNameChanged, then fires (ref, "Gain", "").
   */
  protected void updateName(final String n) {
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(n != null);
    if (!n.equals(name)) {
      recordChange(getKind().getNameProperty(), this, n);
      final String v = name;
      name = n;
      onNameChanged(v);
      if (listenerMap != null) {
        final ListenerSet ls = (ListenerSet) listenerMap.get(this);
        if (ls != null) {
          final com.drarovan.ramona.core.NameView source = getNameRef();
          ls.fireValueChanged(source, n, v);
        }
      }
    }
  }

  protected void onNameChanged(final String oldValue) {
    assert hasAccess();
  }

  public void addNameListener(final ValueListener l) {
    assert com.drarovan.flt.document.core.master.Preconditions.check(l != null);
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
    if (listenerMap == null) {
      listenerMap = new HashMap();
    }
    ListenerSet ls = (ListenerSet) listenerMap.get(this);
    if (ls == null) {
      ls = new ListenerSet();
      listenerMap.put(this, ls);
    }
    ls.addListener(l);
  }

  public void removeNameListener(final ValueListener l) {
    assert hasAccess();
    assert com.drarovan.flt.document.core.master.Preconditions.check(listenerMap != null);
    if (listenerMap != null) {
      final ListenerSet ls = (ListenerSet) listenerMap.get(this);
      if (ls != null) {
        ls.removeListener(l);
        // Removing the entry when the last listener leaves limits the shared map to nodes that
        // still have listeners; with assertions off, a removal before any add does nothing.
        if (ls.getListenerCount() == 0) {
          listenerMap.remove(this);
        }
      }
    }
  }
  
  public int[] getValues() {
    return values;
  }
  
  public NameType getType() {
    return type;
  }
  
  @Override
  public com.drarovan.ramona.core.AbstractNode copyAsNode() {
    return duplicate();
  }
  
  @Override
  public ElementType getElementType() {
    return getKind();
  }

  @Override
  public com.drarovan.ramona.core.Container copyAsContainer() {
    return duplicate();
  }
  
  @Override
  public TypeInfo getTypeInfo() {
    return getKind();
  }
  
  @Override
  public Object clone() {
    return duplicate();
  }
  
  /**
   * Static, so one map serves every instance, keyed by the node itself; it is created lazily by
   * the first addNameListener.
   */
  private static HashMap listenerMap;
  protected String name = "";
  protected int values[] = null;
  protected NameType type = NameType.UNSUPPORTED;
}

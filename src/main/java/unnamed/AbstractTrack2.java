/*
 * Sixteen boolean view flags for a track, each following one pattern: a protected field with a
 * default, a getter, a public setter that forwards to a protected apply method, an overridable
 * change hook, and add and remove methods for value listeners. A change flows from setX to applyX,
 * which does nothing when the value is unchanged; otherwise it stores the new value, calls
 * onXChanged with the old value, then notifies this node's ListenerSet. Listener sets live in one
 * static HashMap per flag, shared by every instance and keyed by the instance, created on the
 * first add and trimmed when a set empties or the node is disposed. Parameter descriptors, type
 * and source all come from the single ViewSettings.INSTANCE, and toNode, toContainer and clone
 * each return a ParameterCopier copy made by toTrack rather than this object.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * The runtime object must also be a Track2, because toTrack casts this to Track2; a subclass that
 * is not one makes toTrack, toNode, toContainer and clone throw ClassCastException.
 */
public abstract class AbstractTrack2 extends AbstractNode implements Hierarchical {
  /**
   * Takes no arguments and sets nothing itself; every flag starts from its field initializer
   * below.
   */
  protected AbstractTrack2() {}
  
  /**
   * Final and empty, so subclasses cannot override it, and calling it changes no state.
   */
  protected final void initialize() {}
  
  @Override
public void dispose() {
    // Checked only when assertions are enabled. Without them a repeated dispose still runs the
    // removals below, and each finds no entry for this node, so they change nothing.
    assert Asserts2.check(!isDisposed());
    
    // Each block drops this node's whole ListenerSet from one shared map, however many listeners
    // it held, so these static maps stop referencing the disposed node. A null map means no
    // instance ever added a listener of that kind, so there is nothing to remove.
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    
    if (expandedListeners != null) {
      expandedListeners.remove(this);
    }
    
    if (armedListeners != null) {
      armedListeners.remove(this);
    }
    
    if (mutedListeners != null) {
      mutedListeners.remove(this);
    }
    
    if (soloedListeners != null) {
      soloedListeners.remove(this);
    }
    
    if (visibleListeners != null) {
      visibleListeners.remove(this);
    }
    
    if (activatedListeners != null) {
      activatedListeners.remove(this);
    }
    
    if (selectableListeners != null) {
      selectableListeners.remove(this);
    }
    
    if (editableListeners != null) {
      editableListeners.remove(this);
    }
    
    if (litListeners != null) {
      litListeners.remove(this);
    }
    
    if (playableListeners != null) {
      playableListeners.remove(this);
    }
    
    if (renamableListeners != null) {
      renamableListeners.remove(this);
    }
    
    if (foldableListeners != null) {
      foldableListeners.remove(this);
    }
    
    if (reorderableListeners != null) {
      reorderableListeners.remove(this);
    }
    
    if (deletableListeners != null) {
      deletableListeners.remove(this);
    }
    
    if (duplicableListeners != null) {
      duplicableListeners.remove(this);
    }
    
    // The sixteen map entries are removed first, while the node is still undisposed, and the base
    // class cleanup runs last.
    super.dispose();
  }
  
  
  /**
   * Returns a new copy built by ParameterCopier, not this instance, so changes made to the result
   * do not pass through this node's apply methods or fire its listeners.
   */
  public Track2 toTrack() {
    return new ParameterCopier().copy((Track2)this);
  }
  
  
  /**
   * Every instance returns the same ViewSettings.INSTANCE, so descriptors, type and source are
   * shared by all tracks; an override here changes what all sixteen getXParameter methods, getType
   * and getSource return.
   */
  public ViewSettings getSettings() {
    return ViewSettings.INSTANCE;
  }
    
  
  /**
   * Defaults to true, like every flag except armed, muted, soloed and visible, which start false.
   * A subclass writing this protected field directly skips applyEnabled, so no hook runs and no
   * listener hears of the change.
   */
  protected boolean enabled = true;
  // Listener sets are kept per instance in shared maps, created on first use.
  private static HashMap enabledListeners;
  
  /**
   * Builds a fresh BoolParameterRef on each call, pairing this node with the enabled descriptor
   * from getSettings(); applyEnabled calls it once per notified change, so listeners receive a new
   * reference object each time.
   */
  public BoolParameterRef getEnabledParameter() {
    assert isAccessible();
    
    return new BoolParameterRef(this, getSettings().enabledParameter());
  }
  
  public boolean isEnabled() {
    assert isAccessible();
    
    return enabled;
  }
  
  /**
   * Delegates entirely to applyEnabled, so an override of applyEnabled changes what this setter
   * does.
   */
  public void setEnabled(boolean value) {
    assert isAccessible();
    
    applyEnabled(value);
  }
  
  /**
   * Worked case: with enabled true, applyEnabled(false) stores false, calls
   * onEnabledChanged(true), then fires fireValueChanged(ref, false, true); a second
   * applyEnabled(false) returns at the first test.
   */
  protected void applyEnabled(boolean value) {
    assert isAccessible();
    
    // An equal value returns at once, so re-setting the current value calls neither the hook nor
    // the listeners.
    if (value != enabled) {
      boolean oldValue = this.enabled;
      {
        // The field changes before the hook and the listeners run, so both already see isEnabled()
        // return the new value.
        this.enabled = value;
      }
      
      // The hook is passed oldValue, not the new value, even though its parameter is named value;
      // the hook runs before any listener is told.
      onEnabledChanged(oldValue);
      
      // A null map means no instance has ever added an enabled listener; a map with no entry for
      // this node means none is registered here; both cases skip notification.
      if (enabledListeners != null) {
        ListenerSet listeners =
          (ListenerSet)enabledListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getEnabledParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook that applyEnabled calls after the field changes and before listeners fire. Its
   * argument is the previous value, so the new value is its negation.
   */
  protected void onEnabledChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Requires a non-null listener and an undisposed, accessible node, but these are checked only by
   * assertions. The shared map is created on the first add by any instance and is never set back
   * to null.
   */
  public void addEnabledListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)enabledListeners.get(this);
    
    // The first listener for this node creates its ListenerSet; later adds reuse it. Whether a
    // listener added twice is stored twice is decided by ListenerSet.addListener.
    if (listeners == null) {
      listeners = new ListenerSet();
      enabledListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * The assertion expects an earlier add by some instance, yet the null checks below make removal
   * a no-op when assertions are off and no map exists; a node with no set is also left unchanged.
   */
  public void removeEnabledListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(enabledListeners != null);
    
    if (enabledListeners != null) {
      ListenerSet listeners =
        (ListenerSet)enabledListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        // Dropping the emptied set stops the shared map from holding entries for nodes with no
        // listeners; the next add for this node builds a new set.
        if (listeners.getListenerCount() == 0) {
          enabledListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners for it live in the static expandedListeners map, shared by every
   * instance and keyed by node.
   */
  protected boolean expanded = true;
  private static HashMap expandedListeners;
  
  public BoolParameterRef getExpandedParameter() {
    assert isAccessible();
    
    // A new reference on every call, built from the expanded descriptor of the shared settings.
    return new BoolParameterRef(this, getSettings().expandedParameter());
  }
  
  public boolean isExpanded() {
    assert isAccessible();
    
    return expanded;
  }
  
  public void setExpanded(boolean value) {
    assert isAccessible();
    
    applyExpanded(value);
  }
  
  /**
   * Same steps as applyEnabled: an unchanged value returns early; otherwise the field is set,
   * onExpandedChanged receives the old value, and this node's expanded listeners get the new and
   * old values.
   */
  protected void applyExpanded(boolean value) {
    assert isAccessible();
    
    if (value != expanded) {
      boolean oldValue = this.expanded;
      {
        this.expanded = value;
      }
      
      onExpandedChanged(oldValue);
      
      if (expandedListeners != null) {
        ListenerSet listeners =
          (ListenerSet)expandedListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getExpandedParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook; its argument is the value before the change, not after.
   */
  protected void onExpandedChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Creates the shared map on the first expanded listener from any instance and one ListenerSet
   * per node on its first add.
   */
  public void addExpandedListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (expandedListeners == null) {
      expandedListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)expandedListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      expandedListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Removes the listener and drops this node's entry once its set is empty; with no map or no
   * entry nothing happens.
   */
  public void removeExpandedListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(expandedListeners != null);
    
    if (expandedListeners != null) {
      ListenerSet listeners =
        (ListenerSet)expandedListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          expandedListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts false, unlike enabled and expanded, so the first call that changes it is
   * setArmed(true), which passes false to onArmedChanged.
   */
  protected boolean armed = false;
  private static HashMap armedListeners;
  
  public BoolParameterRef getArmedParameter() {
    assert isAccessible();
    
    // Paired with the armed descriptor from the shared settings; each call yields a new reference.
    return new BoolParameterRef(this, getSettings().armedParameter());
  }
  
  public boolean isArmed() {
    assert isAccessible();
    
    return armed;
  }
  
  public void setArmed(boolean value) {
    assert isAccessible();
    
    applyArmed(value);
  }
  
  /**
   * With armed false, applyArmed(true) stores true, calls onArmedChanged(false), then fires (ref,
   * true, false) to this node's armed listeners, if any.
   */
  protected void applyArmed(boolean value) {
    assert isAccessible();
    
    if (value != armed) {
      boolean oldValue = this.armed;
      {
        this.armed = value;
      }
      
      onArmedChanged(oldValue);
      
      if (armedListeners != null) {
        ListenerSet listeners =
          (ListenerSet)armedListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getArmedParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook called between the field update and listener notification, with the previous value.
   */
  protected void onArmedChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * The armed map is created lazily on the first add and shared by all instances; each node gets
   * its own set inside it.
   */
  public void addArmedListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (armedListeners == null) {
      armedListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)armedListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      armedListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Empty sets are removed from the shared armed map, so a later add starts a new set.
   */
  public void removeArmedListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(armedListeners != null);
    
    if (armedListeners != null) {
      ListenerSet listeners =
        (ListenerSet)armedListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          armedListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts false; its listeners are kept in the static mutedListeners map per node.
   */
  protected boolean muted = false;
  private static HashMap mutedListeners;
  
  public BoolParameterRef getMutedParameter() {
    assert isAccessible();
    
    // New reference per call, using the muted descriptor of ViewSettings.INSTANCE.
    return new BoolParameterRef(this, getSettings().mutedParameter());
  }
  
  public boolean isMuted() {
    assert isAccessible();
    
    return muted;
  }
  
  public void setMuted(boolean value) {
    assert isAccessible();
    
    applyMuted(value);
  }
  
  /**
   * With muted false, setMuted(true) stores true, calls onMutedChanged(false) and fires (ref,
   * true, false); a second setMuted(true) does nothing.
   */
  protected void applyMuted(boolean value) {
    assert isAccessible();
    
    if (value != muted) {
      boolean oldValue = this.muted;
      {
        this.muted = value;
      }
      
      onMutedChanged(oldValue);
      
      if (mutedListeners != null) {
        ListenerSet listeners =
          (ListenerSet)mutedListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getMutedParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Receives the old muted value after the field already holds the new one.
   */
  protected void onMutedChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Lazily creates the shared muted map, then the per-node set on its first listener.
   */
  public void addMutedListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (mutedListeners == null) {
      mutedListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)mutedListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      mutedListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * After removal an empty set is dropped from the muted map; a node with no entry is left
   * unchanged.
   */
  public void removeMutedListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(mutedListeners != null);
    
    if (mutedListeners != null) {
      ListenerSet listeners =
        (ListenerSet)mutedListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          mutedListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts false. Nothing in this class links soloed to muted or any other flag; each changes on
   * its own.
   */
  protected boolean soloed = false;
  private static HashMap soloedListeners;
  
  public BoolParameterRef getSoloedParameter() {
    assert isAccessible();
    
    // Each call builds a new reference with the soloed descriptor of the shared settings.
    return new BoolParameterRef(this, getSettings().soloedParameter());
  }
  
  public boolean isSoloed() {
    assert isAccessible();
    
    return soloed;
  }
  
  public void setSoloed(boolean value) {
    assert isAccessible();
    
    applySoloed(value);
  }
  
  /**
   * Unchanged values return early; otherwise the order is field, then onSoloedChanged with the old
   * value, then this node's soloed listeners.
   */
  protected void applySoloed(boolean value) {
    assert isAccessible();
    
    if (value != soloed) {
      boolean oldValue = this.soloed;
      {
        this.soloed = value;
      }
      
      onSoloedChanged(oldValue);
      
      if (soloedListeners != null) {
        ListenerSet listeners =
          (ListenerSet)soloedListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getSoloedParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook, passed the previous soloed value.
   */
  protected void onSoloedChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Shared soloed map created on first use by any instance, one set per node within it.
   */
  public void addSoloedListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (soloedListeners == null) {
      soloedListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)soloedListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      soloedListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * The set for this node is dropped once its last listener is removed.
   */
  public void removeSoloedListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(soloedListeners != null);
    
    if (soloedListeners != null) {
      ListenerSet listeners =
        (ListenerSet)soloedListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          soloedListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts false, the only view flag besides armed, muted and soloed that does.
   */
  protected boolean visible = false;
  private static HashMap visibleListeners;
  
  public BoolParameterRef getVisibleParameter() {
    assert isAccessible();
    
    // A fresh reference per call, built from the visible descriptor of the shared settings.
    return new BoolParameterRef(this, getSettings().visibleParameter());
  }
  
  public boolean isVisible() {
    assert isAccessible();
    
    return visible;
  }
  
  public void setVisible(boolean value) {
    assert isAccessible();
    
    applyVisible(value);
  }
  
  /**
   * With visible false, applyVisible(true) stores true, calls onVisibleChanged(false) and then
   * fires (ref, true, false) to any visible listeners of this node.
   */
  protected void applyVisible(boolean value) {
    assert isAccessible();
    
    if (value != visible) {
      boolean oldValue = this.visible;
      {
        this.visible = value;
      }
      
      onVisibleChanged(oldValue);
      
      if (visibleListeners != null) {
        ListenerSet listeners =
          (ListenerSet)visibleListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getVisibleParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook; its argument is the previous visibility.
   */
  protected void onVisibleChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * The visible map is created lazily and holds one set per node that has listeners.
   */
  public void addVisibleListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (visibleListeners == null) {
      visibleListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)visibleListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      visibleListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Drops the node's entry once the removal leaves its set empty.
   */
  public void removeVisibleListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(visibleListeners != null);
    
    if (visibleListeners != null) {
      ListenerSet listeners =
        (ListenerSet)visibleListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          visibleListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners are kept in the static activatedListeners map per node.
   */
  protected boolean activated = true;
  private static HashMap activatedListeners;
  
  public BoolParameterRef getActivatedParameter() {
    assert isAccessible();
    
    // New reference on every call, from the activated descriptor of the shared settings.
    return new BoolParameterRef(this, getSettings().activatedParameter());
  }
  
  public boolean isActivated() {
    assert isAccessible();
    
    return activated;
  }
  
  public void setActivated(boolean value) {
    assert isAccessible();
    
    applyActivated(value);
  }
  
  /**
   * Same order as the other apply methods: equal value returns; otherwise field, hook with old
   * value, then listeners with new and old values.
   */
  protected void applyActivated(boolean value) {
    assert isAccessible();
    
    if (value != activated) {
      boolean oldValue = this.activated;
      {
        this.activated = value;
      }
      
      onActivatedChanged(oldValue);
      
      if (activatedListeners != null) {
        ListenerSet listeners =
          (ListenerSet)activatedListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getActivatedParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Called with the prior activated value after the field changes.
   */
  protected void onActivatedChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Lazily creates the shared activated map and this node's set on its first listener.
   */
  public void addActivatedListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (activatedListeners == null) {
      activatedListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)activatedListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      activatedListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Removes the listener and, if the set becomes empty, the node's entry in the activated map.
   */
  public void removeActivatedListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(activatedListeners != null);
    
    if (activatedListeners != null) {
      ListenerSet listeners =
        (ListenerSet)activatedListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          activatedListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners live in selectableListeners, keyed by node.
   */
  protected boolean selectable = true;
  private static HashMap selectableListeners;
  
  public BoolParameterRef getSelectableParameter() {
    assert isAccessible();
    
    // A new reference per call, from the selectable descriptor.
    return new BoolParameterRef(this, getSettings().selectableParameter());
  }
  
  public boolean isSelectable() {
    assert isAccessible();
    
    return selectable;
  }
  
  public void setSelectable(boolean value) {
    assert isAccessible();
    
    applySelectable(value);
  }
  
  /**
   * With selectable true, applySelectable(false) stores false, calls onSelectableChanged(true) and
   * fires (ref, false, true).
   */
  protected void applySelectable(boolean value) {
    assert isAccessible();
    
    if (value != selectable) {
      boolean oldValue = this.selectable;
      {
        this.selectable = value;
      }
      
      onSelectableChanged(oldValue);
      
      if (selectableListeners != null) {
        ListenerSet listeners =
          (ListenerSet)selectableListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getSelectableParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook given the old selectable value.
   */
  protected void onSelectableChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Shared selectable map created on the first add by any instance.
   */
  public void addSelectableListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (selectableListeners == null) {
      selectableListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)selectableListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      selectableListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * An emptied set is removed from the selectable map so no empty entries remain.
   */
  public void removeSelectableListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(selectableListeners != null);
    
    if (selectableListeners != null) {
      ListenerSet listeners =
        (ListenerSet)selectableListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          selectableListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners are kept per node in editableListeners.
   */
  protected boolean editable = true;
  private static HashMap editableListeners;
  
  public BoolParameterRef getEditableParameter() {
    assert isAccessible();
    
    // Built fresh on each call from the editable descriptor of the shared settings.
    return new BoolParameterRef(this, getSettings().editableParameter());
  }
  
  public boolean isEditable() {
    assert isAccessible();
    
    return editable;
  }
  
  public void setEditable(boolean value) {
    assert isAccessible();
    
    applyEditable(value);
  }
  
  /**
   * Equal values skip everything; otherwise field, hook with old value, then this node's editable
   * listeners.
   */
  protected void applyEditable(boolean value) {
    assert isAccessible();
    
    if (value != editable) {
      boolean oldValue = this.editable;
      {
        this.editable = value;
      }
      
      onEditableChanged(oldValue);
      
      if (editableListeners != null) {
        ListenerSet listeners =
          (ListenerSet)editableListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getEditableParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Receives the previous editable value.
   */
  protected void onEditableChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Lazily creates the editable map and a set for this node on its first listener.
   */
  public void addEditableListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (editableListeners == null) {
      editableListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)editableListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      editableListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Drops this node's entry from the editable map once its set is empty.
   */
  public void removeEditableListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(editableListeners != null);
    
    if (editableListeners != null) {
      ListenerSet listeners =
        (ListenerSet)editableListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          editableListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners live in the static litListeners map.
   */
  protected boolean lit = true;
  private static HashMap litListeners;
  
  public BoolParameterRef getLitParameter() {
    assert isAccessible();
    
    // New reference per call, using the lit descriptor.
    return new BoolParameterRef(this, getSettings().litParameter());
  }
  
  public boolean isLit() {
    assert isAccessible();
    
    return lit;
  }
  
  public void setLit(boolean value) {
    assert isAccessible();
    
    applyLit(value);
  }
  
  /**
   * With lit true, applyLit(false) stores false, calls onLitChanged(true) and fires (ref, false,
   * true) to this node's lit listeners.
   */
  protected void applyLit(boolean value) {
    assert isAccessible();
    
    if (value != lit) {
      boolean oldValue = this.lit;
      {
        this.lit = value;
      }
      
      onLitChanged(oldValue);
      
      if (litListeners != null) {
        ListenerSet listeners =
          (ListenerSet)litListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getLitParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook passed the old lit value.
   */
  protected void onLitChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Shared lit map created on first use; one set per node.
   */
  public void addLitListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (litListeners == null) {
      litListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)litListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      litListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * An empty set is removed along with its map entry.
   */
  public void removeLitListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(litListeners != null);
    
    if (litListeners != null) {
      ListenerSet listeners =
        (ListenerSet)litListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          litListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners are held per node in playableListeners.
   */
  protected boolean playable = true;
  private static HashMap playableListeners;
  
  public BoolParameterRef getPlayableParameter() {
    assert isAccessible();
    
    // Each call yields a new reference with the playable descriptor.
    return new BoolParameterRef(this, getSettings().playableParameter());
  }
  
  public boolean isPlayable() {
    assert isAccessible();
    
    return playable;
  }
  
  public void setPlayable(boolean value) {
    assert isAccessible();
    
    applyPlayable(value);
  }
  
  /**
   * Unchanged values return early; otherwise the field is set, onPlayableChanged receives the old
   * value, and listeners follow.
   */
  protected void applyPlayable(boolean value) {
    assert isAccessible();
    
    if (value != playable) {
      boolean oldValue = this.playable;
      {
        this.playable = value;
      }
      
      onPlayableChanged(oldValue);
      
      if (playableListeners != null) {
        ListenerSet listeners =
          (ListenerSet)playableListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getPlayableParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Called after the field update with the previous playable value.
   */
  protected void onPlayableChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * The playable map is created on the first add by any instance and never reset.
   */
  public void addPlayableListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (playableListeners == null) {
      playableListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)playableListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      playableListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Removes the node's entry from the playable map when its last listener goes.
   */
  public void removePlayableListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(playableListeners != null);
    
    if (playableListeners != null) {
      ListenerSet listeners =
        (ListenerSet)playableListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          playableListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners live in renamableListeners, keyed by node.
   */
  protected boolean renamable = true;
  private static HashMap renamableListeners;
  
  public BoolParameterRef getRenamableParameter() {
    assert isAccessible();
    
    // A fresh reference per call from the renamable descriptor.
    return new BoolParameterRef(this, getSettings().renamableParameter());
  }
  
  public boolean isRenamable() {
    assert isAccessible();
    
    return renamable;
  }
  
  public void setRenamable(boolean value) {
    assert isAccessible();
    
    applyRenamable(value);
  }
  
  /**
   * With renamable true, applyRenamable(false) stores false, calls onRenamableChanged(true), then
   * fires (ref, false, true).
   */
  protected void applyRenamable(boolean value) {
    assert isAccessible();
    
    if (value != renamable) {
      boolean oldValue = this.renamable;
      {
        this.renamable = value;
      }
      
      onRenamableChanged(oldValue);
      
      if (renamableListeners != null) {
        ListenerSet listeners =
          (ListenerSet)renamableListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getRenamableParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook, given the prior renamable value.
   */
  protected void onRenamableChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Lazily creates the renamable map and this node's set.
   */
  public void addRenamableListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (renamableListeners == null) {
      renamableListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)renamableListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      renamableListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Drops an emptied set from the renamable map.
   */
  public void removeRenamableListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(renamableListeners != null);
    
    if (renamableListeners != null) {
      ListenerSet listeners =
        (ListenerSet)renamableListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          renamableListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners are kept per node in foldableListeners.
   */
  protected boolean foldable = true;
  private static HashMap foldableListeners;
  
  public BoolParameterRef getFoldableParameter() {
    assert isAccessible();
    
    // New reference on each call with the foldable descriptor.
    return new BoolParameterRef(this, getSettings().foldableParameter());
  }
  
  public boolean isFoldable() {
    assert isAccessible();
    
    return foldable;
  }
  
  public void setFoldable(boolean value) {
    assert isAccessible();
    
    applyFoldable(value);
  }
  
  /**
   * Same order as the other flags: equality check, field, hook with old value, then listeners with
   * new and old values.
   */
  protected void applyFoldable(boolean value) {
    assert isAccessible();
    
    if (value != foldable) {
      boolean oldValue = this.foldable;
      {
        this.foldable = value;
      }
      
      onFoldableChanged(oldValue);
      
      if (foldableListeners != null) {
        ListenerSet listeners =
          (ListenerSet)foldableListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getFoldableParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Receives the old foldable value.
   */
  protected void onFoldableChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Shared foldable map created lazily; one set per node inside it.
   */
  public void addFoldableListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (foldableListeners == null) {
      foldableListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)foldableListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      foldableListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * This node's entry is dropped once its foldable set is empty.
   */
  public void removeFoldableListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(foldableListeners != null);
    
    if (foldableListeners != null) {
      ListenerSet listeners =
        (ListenerSet)foldableListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          foldableListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners are held in reorderableListeners per node.
   */
  protected boolean reorderable = true;
  private static HashMap reorderableListeners;
  
  public BoolParameterRef getReorderableParameter() {
    assert isAccessible();
    
    // Fresh reference per call from the reorderable descriptor.
    return new BoolParameterRef(this, getSettings().reorderableParameter());
  }
  
  public boolean isReorderable() {
    assert isAccessible();
    
    return reorderable;
  }
  
  public void setReorderable(boolean value) {
    assert isAccessible();
    
    applyReorderable(value);
  }
  
  /**
   * With reorderable true, applyReorderable(false) stores false, calls onReorderableChanged(true)
   * and fires (ref, false, true).
   */
  protected void applyReorderable(boolean value) {
    assert isAccessible();
    
    if (value != reorderable) {
      boolean oldValue = this.reorderable;
      {
        this.reorderable = value;
      }
      
      onReorderableChanged(oldValue);
      
      if (reorderableListeners != null) {
        ListenerSet listeners =
          (ListenerSet)reorderableListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getReorderableParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook passed the previous reorderable value.
   */
  protected void onReorderableChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Creates the shared reorderable map on the first add and this node's set on its first listener.
   */
  public void addReorderableListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (reorderableListeners == null) {
      reorderableListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)reorderableListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      reorderableListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * An emptied set is removed from the reorderable map.
   */
  public void removeReorderableListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(reorderableListeners != null);
    
    if (reorderableListeners != null) {
      ListenerSet listeners =
        (ListenerSet)reorderableListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          reorderableListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners live per node in deletableListeners.
   */
  protected boolean deletable = true;
  private static HashMap deletableListeners;
  
  public BoolParameterRef getDeletableParameter() {
    assert isAccessible();
    
    // A new reference each call, with the deletable descriptor.
    return new BoolParameterRef(this, getSettings().deletableParameter());
  }
  
  public boolean isDeletable() {
    assert isAccessible();
    
    return deletable;
  }
  
  public void setDeletable(boolean value) {
    assert isAccessible();
    
    applyDeletable(value);
  }
  
  /**
   * Equal values return; otherwise field, onDeletableChanged with the old value, then this node's
   * deletable listeners.
   */
  protected void applyDeletable(boolean value) {
    assert isAccessible();
    
    if (value != deletable) {
      boolean oldValue = this.deletable;
      {
        this.deletable = value;
      }
      
      onDeletableChanged(oldValue);
      
      if (deletableListeners != null) {
        ListenerSet listeners =
          (ListenerSet)deletableListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getDeletableParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Called with the prior deletable value after the field changes.
   */
  protected void onDeletableChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * Lazily creates the deletable map and this node's set.
   */
  public void addDeletableListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (deletableListeners == null) {
      deletableListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)deletableListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      deletableListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Drops the node's entry once its deletable set becomes empty.
   */
  public void removeDeletableListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(deletableListeners != null);
    
    if (deletableListeners != null) {
      ListenerSet listeners =
        (ListenerSet)deletableListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          deletableListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Starts true; listeners are kept per node in duplicableListeners.
   */
  protected boolean duplicable = true;
  private static HashMap duplicableListeners;
  
  public BoolParameterRef getDuplicableParameter() {
    assert isAccessible();
    
    // New reference per call, built from the duplicable descriptor of the shared settings.
    return new BoolParameterRef(this, getSettings().duplicableParameter());
  }
  
  public boolean isDuplicable() {
    assert isAccessible();
    
    return duplicable;
  }
  
  public void setDuplicable(boolean value) {
    assert isAccessible();
    
    applyDuplicable(value);
  }
  
  /**
   * With duplicable true, applyDuplicable(false) stores false, calls onDuplicableChanged(true) and
   * then fires (ref, false, true).
   */
  protected void applyDuplicable(boolean value) {
    assert isAccessible();
    
    if (value != duplicable) {
      boolean oldValue = this.duplicable;
      {
        this.duplicable = value;
      }
      
      onDuplicableChanged(oldValue);
      
      if (duplicableListeners != null) {
        ListenerSet listeners =
          (ListenerSet)duplicableListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(
            getDuplicableParameter(), value, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook given the old duplicable value.
   */
  protected void onDuplicableChanged(boolean value) {
    assert isAccessible();
  }
  
  /**
   * The duplicable map is created on the first add by any instance and shared by all.
   */
  public void addDuplicableListener(ValueListener listener) {
    assert Asserts2.check(listener != null);
    assert isAccessible();
    assert Asserts2.check(!isDisposed());
    
    if (duplicableListeners == null) {
      duplicableListeners = new HashMap();
    }
    
    ListenerSet listeners =
      (ListenerSet)duplicableListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      duplicableListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  /**
   * Removes this node's set from the duplicable map once no listeners remain.
   */
  public void removeDuplicableListener(ValueListener listener) {
    assert isAccessible();
    assert Asserts2.check(duplicableListeners != null);
    
    if (duplicableListeners != null) {
      ListenerSet listeners =
        (ListenerSet)duplicableListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          duplicableListeners.remove(this);
        }
      }
    }
  }
    
  
  /**
   * Returns the copy from toTrack, not this node, so every call yields a different object.
   */
  @Override
public AbstractNode toNode() {
    return toTrack();
  }
  
  /**
   * The shared settings object serves as the type, so every track reports the same one.
   */
  @Override
public ParameterType9 getType() {
    return getSettings();
  }
  
  /**
   * Also a new copy via toTrack; callers get a container separate from this node.
   */
  @Override
public Container toContainer() {
    return toTrack();
  }
  
  /**
   * The same ViewSettings.INSTANCE returned by getType serves as the source.
   */
  @Override
public ParameterSource3 getSource() {
    return getSettings();
  }
  
  /**
   * Neither super.clone nor Object.clone is called; the result is the ParameterCopier copy from
   * toTrack, so its contents follow ParameterCopier rather than a field-by-field shallow copy.
   */
  @Override
public Object clone() {
    return toTrack();
  }
}

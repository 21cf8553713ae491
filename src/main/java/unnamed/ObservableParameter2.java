/*
 * Holds a set of observable attributes and notifies listeners when they change: a clip reference,
 * a palette color, a placement, three doubles (volume, pan and tempo) and two flags (enabled and
 * hidden). Every attribute follows the same chain: the final public setter calls a protected
 * assign method, which calls a protected update method. The update method returns early on an
 * equal value. Otherwise it records the change against the attribute key from the shared model
 * descriptor, stores the value, runs an empty onXChanged hook and then fires the listeners
 * registered for this instance. Listeners live in static per-attribute maps keyed by instance; the
 * maps are created on first add and pruned by release or when a set empties.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

/**
 * Subclasses react to changes through the onXChanged hooks or by overriding the assign and update
 * methods, since the setters are final; asDevice and every context getter built on it need the
 * concrete object to be a Device.
 */
public abstract class ObservableParameter2 extends AbstractDocumentObject implements ClipParameterSource {

  /**
   * Starts null, and updateClip accepts null, so getClip and getClipRef may return null.
   */
  protected BaseObject8 clip;

  /**
   * updateColor asserts a non-null value; with assertions off, a null fails with a
   * NullPointerException at the equals call, so the setter cannot leave the color null.
   */
  protected PaletteColor color = PaletteColor.YELLOW;

  /**
   * Guarded against null in the same way as color, by updatePlacement.
   */
  protected Placement placement = Placement.BOTTOM;

  /**
   * Volume, pan and tempo accept any double: no update method clamps or range-checks, so a value
   * such as 5.0 is stored unchanged.
   */
  protected double volume = 0.0;

  protected double pan = 0.0;

  protected double tempo = 0.0;

  /**
   * Defaults to true, so the first setEnabled(true) is a no-op and fires nothing.
   */
  protected boolean enabled = true;

  protected boolean hidden = false;

  protected ObservableParameter2() {
  }

  /**
   * Final and empty, so subclasses cannot hook into it.
   */
  protected final void init() {
  }

  // Listener sets are kept per instance in lazily created static maps.
  private static HashMap clipListeners;

  /**
   * Because these maps are static, each entry keeps its instance reachable until release or
   * removal of its last listener for that attribute.
   */
  private static HashMap colorListeners;

  private static HashMap placementListeners;

  private static HashMap volumeListeners;

  private static HashMap panListeners;

  private static HashMap tempoListeners;

  private static HashMap enabledListeners;

  private static HashMap hiddenListeners;

  /**
   * Every map is null-checked because a map exists only after its first add. The isReleased
   * assertion runs before super.release, so a second release is caught when assertions are enabled
   * (-ea). Dropping the entries here lets the static maps stop referencing this instance.
   */
  @Override
  public void release() {
    assert Preconditions.checkArgument(!isReleased());
    if (clipListeners != null) {
      clipListeners.remove(this);
    }
    if (colorListeners != null) {
      colorListeners.remove(this);
    }
    if (placementListeners != null) {
      placementListeners.remove(this);
    }
    if (volumeListeners != null) {
      volumeListeners.remove(this);
    }
    if (panListeners != null) {
      panListeners.remove(this);
    }
    if (tempoListeners != null) {
      tempoListeners.remove(this);
    }
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    if (hiddenListeners != null) {
      hiddenListeners.remove(this);
    }
    super.release();
  }

  /**
   * Casts this to Device before copying, so a subclass that is not a Device throws
   * ClassCastException here and in every getter that calls asDevice. A new ParameterCopier is
   * built on each call.
   */
  public Device asDevice() {
    return (Device) new ParameterCopier().copy((Device) this);
  }

  /**
   * Every record call and event in this class asks this descriptor for its attribute key, so all
   * instances share the same keys.
   */
  public ParameterModelDescriptor getModel() {
    return ParameterModelDescriptor.INSTANCE;
  }

  public BaseObject8 getClip() {
    assert isValid();
    return this.clip;
  }

  /**
   * Takes the broader SourceRef type; assignClip narrows it to BaseObject8 by a cast, so with
   * assertions off any other type fails there with ClassCastException.
   */
  public final void setClip(final SourceRef val) {
    assert isValid();
    this.assignClip(val);
  }

  protected void assignClip(final SourceRef newVal) {
    assert isValid();
    // This assertion and the isValid checks run only when assertions are enabled; the
    // unconditional cast below is the real type gate.
    assert Preconditions.checkArgument(newVal == null || newVal instanceof BaseObject8);
    assert isValid();
    final BaseObject8 val = (BaseObject8) newVal;
    this.updateClip(val);
  }

  /**
   * Returns early when both values are null or when the current clip equals the new one. Example:
   * clip is null and X is set. The change is recorded, clip becomes X, onClipChanged receives
   * null, and listeners get (X, null). Setting X again then returns early.
   */
  protected void updateClip(final BaseObject8 newVal) {
    assert Preconditions.checkArgument(newVal == null || newVal instanceof BaseObject8);
    assert isValid();
    if (this.clip == null && newVal == null || this.clip != null && this.clip.equals(newVal)) {
      return;
    }
    // The change is recorded while this.clip still holds the old value.
    recordReferenceChange(getModel().clipAttribute(), this, newVal, false);
    final BaseObject8 oldVal = this.clip;
    this.clip = newVal;
    // The hook runs before listeners fire, so any subclass reaction is already in place when
    // listeners see the new value.
    onClipChanged(oldVal);
    if (clipListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) clipListeners.get(this);
      if (listenerSet != null) {
        // Unlike the other attributes, the clip event is built inline as a ValueChangeEvent, not
        // by a dedicated event method.
        final com.drarovan.ramona.core.ValueChangeEvent valueChangeEvent = new ValueChangeEvent(this, getModel().clipAttribute());
        listenerSet.fireValueChanged(valueChangeEvent, newVal, oldVal);
      }
    }
  }

  protected void onClipChanged(final BaseObject8 oldVal) {
    assert isValid();
  }

  /**
   * Creates the map and this instance's ListenerSet lazily on first use. The !isReleased assertion
   * exists because release has already dropped this instance's entries, and an add after release
   * would recreate an entry that only a matching remove clears.
   */
  public void addClipListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(!isReleased());
    if (clipListeners == null) {
      clipListeners = new HashMap();
    }
    ListenerSet listenerSet = (ListenerSet) clipListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      clipListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * When the set becomes empty its entry is removed, so later updates skip building an event. With
   * assertions off, removing from an instance that never had a listener does nothing; with them
   * on, the map must already exist.
   */
  public void removeClipListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(clipListeners != null);
    if (clipListeners != null) {
      ListenerSet listenerSet = (ListenerSet) clipListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) {
          clipListeners.remove(this);
        }
      }
    }
  }

  /**
   * Builds a new ModeEvent on each call; updateColor calls it only when this instance has a
   * listener set, so no event is allocated otherwise.
   */
  public com.drarovan.ramona.core.ModeEvent colorEvent() {
    assert isValid();
    return new ModeEvent(this, getModel().colorAttribute());
  }

  @Override
  public PaletteColor getColor() {
    assert isValid();
    return this.color;
  }

  public final void setColor(final PaletteColor val) {
    assert isValid();
    this.assignColor(val);
  }

  protected void assignColor(final PaletteColor newVal) {
    assert isValid();
    this.updateColor(newVal);
  }

  /**
   * Compares with equals against the current color. Example: current YELLOW and YELLOW passed
   * means an early return with nothing recorded. Another color is recorded, stored, passed to
   * onColorChanged with YELLOW as the old value, and fired to listeners as (new, YELLOW).
   */
  protected void updateColor(final PaletteColor newVal) {
    assert isValid();
    assert Preconditions.checkArgument(newVal != null);
    if (newVal.equals(this.color)) {
      return;
    }
    recordChange(getModel().colorAttribute(), this, newVal);
    final PaletteColor oldVal = this.color;
    this.color = newVal;
    onColorChanged(oldVal);
    if (colorListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) colorListeners.get(this);
      if (listenerSet != null) {
        final com.drarovan.ramona.core.ModeEvent modeEvent = colorEvent();
        listenerSet.fireValueChanged(modeEvent, newVal, oldVal);
      }
    }
  }

  protected void onColorChanged(final PaletteColor oldVal) {
    assert isValid();
  }

  public void addColorListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(!isReleased());
    if (colorListeners == null) {
      colorListeners = new HashMap();
    }
    ListenerSet listenerSet = (ListenerSet) colorListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      colorListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Same pruning rule as removeClipListener: an emptied set is dropped from the map.
   */
  public void removeColorListener(final ValueListener listener) {
    assert isValid();
    assert Preconditions.checkArgument(colorListeners != null);
    if (colorListeners != null) {
      ListenerSet listenerSet = (ListenerSet) colorListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) {
          colorListeners.remove(this);
        }
      }
    }
  }

  public com.drarovan.ramona.core.ModeEvent placementEvent() {
    assert isValid();
    return new ModeEvent(this, getModel().placementAttribute());
  }

  @Override
  public Placement getPlacement() {
    assert isValid();
    return this.placement;
  }

  public final void setPlacement(final Placement val) {
    assert isValid();
    this.assignPlacement(val);
  }

  protected void assignPlacement(final Placement newVal) {
    assert isValid();
    this.updatePlacement(newVal);
  }

  /**
   * Same sequence as updateColor: equals check, record, store, hook, and then placementEvent fired
   * to the listeners.
   */
  protected void updatePlacement(final Placement newVal) {
    assert isValid();
    assert Preconditions.checkArgument(newVal != null);
    if (newVal.equals(this.placement)) {
      return;
    }
    recordChange(getModel().placementAttribute(), this, newVal);
    final Placement oldVal = this.placement;
    this.placement = newVal;
    onPlacementChanged(oldVal);
    if (placementListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) placementListeners.get(this);
      if (listenerSet != null) {
        final com.drarovan.ramona.core.ModeEvent modeEvent = placementEvent();
        listenerSet.fireValueChanged(modeEvent, newVal, oldVal);
      }
    }
  }

  protected void onPlacementChanged(final Placement oldVal) {
    assert isValid();
  }

  public void addPlacementListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(!isReleased());
    if (placementListeners == null) {
      placementListeners = new HashMap();
    }
    ListenerSet listenerSet = (ListenerSet) placementListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      placementListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  public void removePlacementListener(final ValueListener listener) {
    assert isValid();
    assert Preconditions.checkArgument(placementListeners != null);
    if (placementListeners != null) {
      ListenerSet listenerSet = (ListenerSet) placementListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) {
          placementListeners.remove(this);
        }
      }
    }
  }

  /**
   * Creates a fresh DoubleParameterView on the volume attribute; updateVolume calls it only when
   * volume listeners exist.
   */
  @Override
  public com.drarovan.ramona.core.DoubleParameterView volumeEvent() {
    assert isValid();
    return new DoubleParameterView(this, getModel().volumeAttribute());
  }

  public double getVolume() {
    assert isValid();
    return this.volume;
  }

  public final void setVolume(final double val) {
    assert isValid();
    this.assignVolume(val);
  }

  protected void assignVolume(final double newVal) {
    assert isValid();
    assert isValid();
    this.updateVolume(newVal);
  }

  /**
   * Uses primitive ==, so -0.0 over 0.0 counts as equal and records nothing. NaN never equals
   * itself, so setting NaN twice records and fires both times.
   */
  protected void updateVolume(final double newVal) {
    assert isValid();
    if (newVal == this.volume) {
      return;
    }
    recordChange(getModel().volumeAttribute(), this, newVal);
    final double oldVal = this.volume;
    this.volume = newVal;
    onVolumeChanged(oldVal);
    if (volumeListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) volumeListeners.get(this);
      if (listenerSet != null) {
        final com.drarovan.ramona.core.DoubleParameterView doubleParameterView = volumeEvent();
        listenerSet.fireValueChanged(doubleParameterView, newVal, oldVal);
      }
    }
  }

  protected void onVolumeChanged(final double oldVal) {
    assert isValid();
  }

  /**
   * Registration works as for clip; each ListenerSet is keyed by this instance in the static
   * volume map.
   */
  public void addVolumeListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(!isReleased());
    if (volumeListeners == null) {
      volumeListeners = new HashMap();
    }
    ListenerSet listenerSet = (ListenerSet) volumeListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      volumeListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  public void removeVolumeListener(final ValueListener listener) {
    assert isValid();
    assert Preconditions.checkArgument(volumeListeners != null);
    if (volumeListeners != null) {
      ListenerSet listenerSet = (ListenerSet) volumeListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) {
          volumeListeners.remove(this);
        }
      }
    }
  }

  @Override
  public com.drarovan.ramona.core.DoubleParameterView panEvent() {
    assert isValid();
    return new DoubleParameterView(this, getModel().panAttribute());
  }

  public double getPan() {
    assert isValid();
    return this.pan;
  }

  public final void setPan(final double val) {
    assert isValid();
    this.assignPan(val);
  }

  protected void assignPan(final double newVal) {
    assert isValid();
    assert isValid();
    this.updatePan(newVal);
  }

  /**
   * Same == rule as updateVolume: pan 0.0 set to -0.0 returns early, and repeated NaN values each
   * record and fire.
   */
  protected void updatePan(final double newVal) {
    assert isValid();
    if (newVal == this.pan) {
      return;
    }
    recordChange(getModel().panAttribute(), this, newVal);
    final double oldVal = this.pan;
    this.pan = newVal;
    onPanChanged(oldVal);
    if (panListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) panListeners.get(this);
      if (listenerSet != null) {
        final com.drarovan.ramona.core.DoubleParameterView doubleParameterView = panEvent();
        listenerSet.fireValueChanged(doubleParameterView, newVal, oldVal);
      }
    }
  }

  protected void onPanChanged(final double oldVal) {
    assert isValid();
  }

  public void addPanListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(!isReleased());
    if (panListeners == null) {
      panListeners = new HashMap();
    }
    ListenerSet listenerSet = (ListenerSet) panListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      panListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  public void removePanListener(final ValueListener listener) {
    assert isValid();
    assert Preconditions.checkArgument(panListeners != null);
    if (panListeners != null) {
      ListenerSet listenerSet = (ListenerSet) panListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) {
          panListeners.remove(this);
        }
      }
    }
  }

  @Override
  public com.drarovan.ramona.core.DoubleParameterView tempoEvent() {
    assert isValid();
    return new DoubleParameterView(this, getModel().tempoAttribute());
  }

  public double getTempo() {
    assert isValid();
    return this.tempo;
  }

  public final void setTempo(final double val) {
    assert isValid();
    this.assignTempo(val);
  }

  protected void assignTempo(final double newVal) {
    assert isValid();
    assert isValid();
    this.updateTempo(newVal);
  }

  /**
   * Same primitive == rule and unclamped storage as volume and pan.
   */
  protected void updateTempo(final double newVal) {
    assert isValid();
    if (newVal == this.tempo) {
      return;
    }
    recordChange(getModel().tempoAttribute(), this, newVal);
    final double oldVal = this.tempo;
    this.tempo = newVal;
    onTempoChanged(oldVal);
    if (tempoListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) tempoListeners.get(this);
      if (listenerSet != null) {
        final com.drarovan.ramona.core.DoubleParameterView doubleParameterView = tempoEvent();
        listenerSet.fireValueChanged(doubleParameterView, newVal, oldVal);
      }
    }
  }

  protected void onTempoChanged(final double oldVal) {
    assert isValid();
  }

  public void addTempoListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(!isReleased());
    if (tempoListeners == null) {
      tempoListeners = new HashMap();
    }
    ListenerSet listenerSet = (ListenerSet) tempoListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      tempoListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  public void removeTempoListener(final ValueListener listener) {
    assert isValid();
    assert Preconditions.checkArgument(tempoListeners != null);
    if (tempoListeners != null) {
      ListenerSet listenerSet = (ListenerSet) tempoListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) {
          tempoListeners.remove(this);
        }
      }
    }
  }

  /**
   * Builds a BoolParameterRef on the enabled attribute; updateEnabled fires this event to enabled
   * listeners.
   */
  public com.drarovan.ramona.core.BoolParameterRef tempoEventRef() {
    assert isValid();
    return new BoolParameterRef(this, getModel().enabledAttribute());
  }

  @Override
  public boolean isEnabled() {
    assert isValid();
    return this.enabled;
  }

  public final void setEnabled(final boolean val) {
    assert isValid();
    this.assignEnabled(val);
  }

  protected void assignEnabled(final boolean newVal) {
    assert isValid();
    this.updateEnabled(newVal);
  }

  /**
   * Only a real flip proceeds. Example: true to false records the change, passes true to
   * onEnabledChanged, and fires (false, true) with the ref from tempoEventRef.
   */
  protected void updateEnabled(final boolean newVal) {
    assert isValid();
    if (newVal == this.enabled) {
      return;
    }
    recordChange(getModel().enabledAttribute(), this, newVal);
    final boolean oldVal = this.enabled;
    this.enabled = newVal;
    onEnabledChanged(oldVal);
    if (enabledListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
      if (listenerSet != null) {
        final com.drarovan.ramona.core.BoolParameterRef boolParameterRef = tempoEventRef();
        listenerSet.fireValueChanged(boolParameterRef, newVal, oldVal);
      }
    }
  }

  protected void onEnabledChanged(final boolean oldVal) {
    assert isValid();
  }

  public void addEnabledListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(!isReleased());
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      enabledListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  public void removeEnabledListener(final ValueListener listener) {
    assert isValid();
    assert Preconditions.checkArgument(enabledListeners != null);
    if (enabledListeners != null) {
      ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) {
          enabledListeners.remove(this);
        }
      }
    }
  }

  /**
   * Builds a BoolParameterRef on the hidden attribute; updateHidden fires this event to hidden
   * listeners.
   */
  public com.drarovan.ramona.core.BoolParameterRef enabledEvent() {
    assert isValid();
    return new BoolParameterRef(this, getModel().hiddenAttribute());
  }

  @Override
  public boolean isHidden() {
    assert isValid();
    return this.hidden;
  }

  public final void setHidden(final boolean val) {
    assert isValid();
    this.assignHidden(val);
  }

  protected void assignHidden(final boolean newVal) {
    assert isValid();
    this.updateHidden(newVal);
  }

  /**
   * Same flip-only rule as updateEnabled, firing the ref built by enabledEvent.
   */
  protected void updateHidden(final boolean newVal) {
    assert isValid();
    if (newVal == this.hidden) {
      return;
    }
    recordChange(getModel().hiddenAttribute(), this, newVal);
    final boolean oldVal = this.hidden;
    this.hidden = newVal;
    onHiddenChanged(oldVal);
    if (hiddenListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) hiddenListeners.get(this);
      if (listenerSet != null) {
        final com.drarovan.ramona.core.BoolParameterRef boolParameterRef = enabledEvent();
        listenerSet.fireValueChanged(boolParameterRef, newVal, oldVal);
      }
    }
  }

  protected void onHiddenChanged(final boolean oldVal) {
    assert isValid();
  }

  public void addHiddenListener(final ValueListener listener) {
    assert Preconditions.checkArgument(listener != null);
    assert isValid();
    assert Preconditions.checkArgument(!isReleased());
    if (hiddenListeners == null) {
      hiddenListeners = new HashMap();
    }
    ListenerSet listenerSet = (ListenerSet) hiddenListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      hiddenListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  public void removeHiddenListener(final ValueListener listener) {
    assert isValid();
    assert Preconditions.checkArgument(hiddenListeners != null);
    if (hiddenListeners != null) {
      ListenerSet listenerSet = (ListenerSet) hiddenListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) {
          hiddenListeners.remove(this);
        }
      }
    }
  }

  /**
   * The color, volume and tempo contexts and getContext all return the shared model descriptor.
   * The placement, pan, enabled and hidden contexts return a new asDevice copy on each call, so
   * they can fail with the same ClassCastException.
   */
  @Override
  public ParameterType9 getColorContext() {
    return getModel();
  }

  @Override
  public Container getPlacementContext() {
    return asDevice();
  }

  @Override
  public IntParameterHandle getVolumeContext() {
    return this.getModel();
  }

  @Override
  public AbstractDocumentObject getPanContext() {
    return this.asDevice();
  }

  @Override
  public IndexTag getTempoContext() {
    return this.getModel();
  }

  @Override
  public Handle getEnabledContext() {
    return this.asDevice();
  }

  @Override
  public AbstractNode getHiddenContext() {
    return this.asDevice();
  }

  @Override
  public Context2 getContext() {
    return this.getModel();
  }

  /**
   * Returns the asDevice copy rather than calling Object.clone, so the result is a Device built by
   * ParameterCopier.
   */
  @Override
  public Object clone() {
    return this.asDevice();
  }

  /**
   * Casting a null clip yields null, so callers must handle a missing reference.
   */
  @Override
  public SourceRef getClipRef() {
    return (SourceRef) this.getClip();
  }
}

/*
 * Holds seven observable properties of a parameter: two source references, an enabled switch, a
 * colour mode, two sizes held to 0..1024, and a flagged switch. Each property takes the same path:
 * the final setter calls the overridable apply step, which checks or clamps the value and passes
 * it to the update step. The update step does nothing when the value is unchanged; otherwise it
 * records the change, stores the value, runs the change hook and then notifies listeners. Listener
 * sets sit in static per-property maps that all instances share, keyed by the instance and created
 * on the first add. The trailing accessors return either the parameter kind from getType or a
 * fresh copy.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ColorParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

public abstract class ObservableParameter
extends AbstractDocumentObject2
implements SourceParameterView {

/**
 * Either source reference may be null; it is assigned only through updatePrimary or
 * updateSecondary.
 */
protected BaseObject8 primary;
protected BaseObject8 secondary;
protected boolean enabled;
protected Color2 mode;
/**
 * Both sizes are stored as short, because the 0..1024 range that the apply steps enforce fits
 * within short.
 */
protected short sizeValue;
protected short sizeOffset;
protected boolean flagged;

/**
 * Defaults are enabled, WHITE mode, zero sizes and not flagged; both references start null.
 */
protected ObservableParameter() {
    this.enabled = true;
    this.mode = Color2.WHITE;
    this.sizeValue = (short)0;
    this.sizeOffset = (short)0;
    this.flagged = false;
}

protected final void reset() {
}

@Override
public void dispose() {
    // Each listener map is created only when its first listener is added, hence the null checks.
    // This instance's entry is removed from every map before super.dispose, so no listener set
    // stays keyed to a disposed object.
    assert Preconditions.check(!isDisposed());
    if (primaryListeners != null) primaryListeners.remove(this);
    if (enabledListeners != null) enabledListeners.remove(this);
    if (secondaryListeners != null) secondaryListeners.remove(this);
    if (modeListeners != null) modeListeners.remove(this);
    if (sizeValueListeners != null) sizeValueListeners.remove(this);
    if (sizeOffsetListeners != null) sizeOffsetListeners.remove(this);
    if (flaggedListeners != null) flaggedListeners.remove(this);
    super.dispose();
}

/**
 * Copying goes entirely through ParameterCopier; the result is cast back to Parameter.
 */
public Parameter copy() {return (Parameter) new ParameterCopier().copy((Parameter) this);}

/**
 * Every attribute key passed to recordChange or used as an event source comes from this kind.
 */
public ParameterKind getType() {return ParameterKind.OBSERVABLE;}

// ======================= Primary Observable =======================================

private static HashMap primaryListeners;

public BaseObject8 getPrimary() {
    assert isAccessible();
    return primary;
}

/**
 * The setter is final, so subclasses change behaviour by overriding applyPrimary or updatePrimary
 * instead.
 */
public final void setPrimary(SourceRef value) {
    assert isAccessible();
    applyPrimary(value);
}

protected void applyPrimary(SourceRef value) {
    assert isAccessible();
    // The value must be null or a BaseObject8, because the cast below throws ClassCastException
    // for any other SourceRef.
    assert Preconditions.check(value == null || value instanceof BaseObject8);
    assert isAccessible();
    updatePrimary((BaseObject8)value);
}

protected void updatePrimary(BaseObject8 value) {
    assert Preconditions.check(value == null || value instanceof BaseObject8);
    assert isAccessible();
    // A change is seen when null becomes non-null, or when a non-null reference is not equal to
    // the new value, which also covers non-null becoming null. For example, null to null records
    // nothing and fires nothing.
    if (primary == null && value != null
        || (primary != null && !primary.equals(value))) {
        // The change is recorded before the field is assigned, so the old value is still in place
        // when recordChange runs.
        recordChange(getType().primaryAttribute(), this, value, false);
        BaseObject8 oldValue = primary;
        primary = value;
        // The hook runs after the field holds the new value and before any listener hears of it.
        onPrimaryChanged(oldValue);
        if (primaryListeners != null) {
            ListenerSet listeners = (ListenerSet)primaryListeners.get(this);
            if (listeners != null) {
                // Listeners receive the new value first and the old value second.
                listeners.fireValueChanged(
                        new ValueChangeEvent(this, getType().primaryAttribute()), value, oldValue);
            }
        }
    }
}

protected void onPrimaryChanged(BaseObject8 oldValue) {
    assert isAccessible();
}

/**
 * The shared map and this instance's ListenerSet are both created on demand, so the first add
 * allocates them.
 */
public void addPrimaryListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());
    if (primaryListeners == null)
        primaryListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)primaryListeners.get(this);
    if (listeners == null) {
        listeners = new ListenerSet();
        primaryListeners.put(this, listeners);
    }
    listeners.addListener(l);
}

public void removePrimaryListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    // The assert expects an earlier add; with assertions off, the null check turns the call into a
    // no-op.
    assert Preconditions.check(primaryListeners != null);
    if (primaryListeners == null) return;
    ListenerSet listeners = (ListenerSet)primaryListeners.get(this);
    if (listeners == null) return;
    listeners.removeListener(l);
    // Dropping the emptied set keeps the shared map from holding this instance after its last
    // listener is gone.
    if (listeners.getListenerCount() == 0)
        primaryListeners.remove(this);
}

// ======================= Enabled Observable =======================================

private static HashMap enabledListeners;

/**
 * A new BoolParameterRef is built on every call; updateEnabled uses one as the event source.
 */
public BoolParameterRef enabledEvent() {
    assert isAccessible();
    return new BoolParameterRef(this, getType().enabledAttribute());
}

public boolean isEnabled() {
    assert isAccessible();
    return enabled;
}

public final void setEnabled(boolean value) {
    assert isAccessible();
    applyEnabled(value);
}

protected void applyEnabled(boolean value) {
    assert isAccessible();
    updateEnabled(value);
}

protected void updateEnabled(boolean value) {
    assert isAccessible();
    // Setting the current value again records nothing and fires no event.
    if (value != enabled) {
        recordChange(getType().enabledAttribute(), this, value);
        boolean oldValue = enabled;
        enabled = value;
        onEnabledChanged(oldValue);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null) {
                // The event source comes from enabledEvent rather than a plain ValueChangeEvent,
                // so listeners see a BoolParameterRef.
                listeners.fireValueChanged(this.enabledEvent(), value, oldValue);
            }
        }
    }
}

protected void onEnabledChanged(boolean oldValue) {
    assert isAccessible();
}

/**
 * Works like addPrimaryListener, but stores the set in the enabled map.
 */
public void addEnabledListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());
    if (enabledListeners == null)
        enabledListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
    if (listeners == null) {
        listeners = new ListenerSet();
        enabledListeners.put(this, listeners);
    }
    listeners.addListener(l);
}

/**
 * Unlike the primary variant, this one does not assert that the listener is non-null.
 */
public void removeEnabledListener(ValueListener l) {
    assert isAccessible();
    assert Preconditions.check(enabledListeners != null);
    if (enabledListeners == null) return;
    ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
    if (listeners == null) return;
    listeners.removeListener(l);
    if (listeners.getListenerCount() == 0)
        enabledListeners.remove(this);
}

// ======================= Secondary Observable =======================================

private static HashMap secondaryListeners;

public BaseObject8 getSecondary() {
    assert isAccessible();
    return secondary;
}

/**
 * Mirrors setPrimary for the second reference, with its own attribute key and listener map.
 */
public final void setSecondary(SourceRef value) {
    assert isAccessible();
    applySecondary(value);
}

protected void applySecondary(SourceRef value) {
    assert isAccessible();
    // The same rule applies as for the primary reference: anything other than null or a
    // BaseObject8 fails at the cast.
    assert Preconditions.check(value == null || value instanceof BaseObject8);
    assert isAccessible();
    updateSecondary((BaseObject8)value);
}

protected void updateSecondary(BaseObject8 value) {
    assert Preconditions.check(value == null || value instanceof BaseObject8);
    assert isAccessible();
    // The equality test matches updatePrimary, so setting an equal reference is ignored.
    if (secondary == null && value != null
        || (secondary != null && !secondary.equals(value))) {
        // The change is recorded with secondaryAttribute, so it stays distinct from primary
        // changes even when both hold the same object.
        recordChange(getType().secondaryAttribute(), this, value, false);
        BaseObject8 oldValue = secondary;
        secondary = value;
        onSecondaryChanged(oldValue);
        if (secondaryListeners != null) {
            ListenerSet listeners = (ListenerSet)secondaryListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(
                        new ValueChangeEvent(this, getType().secondaryAttribute()), value, oldValue);
            }
        }
    }
}

protected void onSecondaryChanged(BaseObject8 oldValue) {
    assert isAccessible();
}

public void addSecondaryListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());
    if (secondaryListeners == null)
        secondaryListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)secondaryListeners.get(this);
    if (listeners == null) {
        listeners = new ListenerSet();
        secondaryListeners.put(this, listeners);
    }
    listeners.addListener(l);
}

public void removeSecondaryListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    assert Preconditions.check(secondaryListeners != null);
    if (secondaryListeners == null) return;
    ListenerSet listeners = (ListenerSet)secondaryListeners.get(this);
    if (listeners == null) return;
    listeners.removeListener(l);
    if (listeners.getListenerCount() == 0)
        secondaryListeners.remove(this);
}

// ======================= Mode Observable =======================================

private static HashMap modeListeners;

/**
 * A new ColorParameterRef keyed by modeAttribute is built on every call and used as the event
 * source.
 */
public ColorParameterRef modeEvent() {
    assert isAccessible();
    return new ColorParameterRef(this, getType().modeAttribute());
}

@Override
public Color2 getMode() {
    assert isAccessible();
    return mode;
}

public final void setMode(Color2 value) {
    assert isAccessible();
    applyMode(value);
}

protected void applyMode(Color2 value) {
    assert isAccessible();
    updateMode(value);
}

protected void updateMode(Color2 value) {
    assert isAccessible();
    // The value must be non-null because equals is called on it, not on the current mode.
    assert Preconditions.check(value != null);
    // Equality rather than identity decides: a different but equal Color2 instance counts as no
    // change.
    if (!value.equals(mode)) {
        recordChange(getType().modeAttribute(), this, value);
        Color2 oldValue = mode;
        mode = value;
        onModeChanged(oldValue);
        if (modeListeners != null) {
            ListenerSet listeners = (ListenerSet)modeListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(this.modeEvent(), value, oldValue);
            }
        }
    }
}

protected void onModeChanged(Color2 oldValue) {
    assert isAccessible();
}

public void addModeListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());
    if (modeListeners == null)
        modeListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)modeListeners.get(this);
    if (listeners == null) {
        listeners = new ListenerSet();
        modeListeners.put(this, listeners);
    }
    listeners.addListener(l);
}

public void removeModeListener(ValueListener l) {
    assert isAccessible();
    assert Preconditions.check(modeListeners != null);
    if (modeListeners == null) return;
    ListenerSet listeners = (ListenerSet)modeListeners.get(this);
    if (listeners == null) return;
    listeners.removeListener(l);
    if (listeners.getListenerCount() == 0)
        modeListeners.remove(this);
}

// ======================= SizeValue Observable =======================================

private static HashMap sizeValueListeners;

/**
 * Sizes use a plain Event as source, unlike the typed refs that the enabled, mode and flagged
 * properties use.
 */
@Override
public Event sizeValueEvent() {
    assert isAccessible();
    return new Event(this, getType().sizeValueAttribute());
}

public int getSizeValue() {
    assert isAccessible();
    return sizeValue;
}

public final void setSizeValue(int value) {
    assert isAccessible();
    applySizeValue(value);
}

protected void applySizeValue(int value) {
    assert isAccessible();
    assert isAccessible();
    // Out-of-range input is clamped rather than rejected: -5 becomes 0, 2000 becomes 1024, and 300
    // passes through unchanged.
    updateSizeValue(Math.min(Math.max(value, 0), 1024));
}

protected void updateSizeValue(int value) {
    // These asserts hold because the apply step clamps first; a subclass calling update directly
    // must keep to 0..1024 itself.
    assert Preconditions.check(value >= 0);
    assert Preconditions.check(value <= 1024);
    assert isAccessible();
    // The short field is widened to int for the comparison, so 1024 against a stored 1024 counts
    // as unchanged.
    if (value != sizeValue) {
        recordChange(getType().sizeValueAttribute(), this, value);
        short oldValue = sizeValue;
        // Narrowing to short loses nothing, because 1024 is far below the short limit of 32767.
        sizeValue = (short)value;
        onSizeValueChanged(oldValue);
        if (sizeValueListeners != null) {
            ListenerSet listeners = (ListenerSet)sizeValueListeners.get(this);
            if (listeners != null) {
                // The old short is widened, so listeners get int for both the new and old values.
                listeners.fireValueChanged(
                        this.sizeValueEvent(), value, (int)oldValue);
            }
        }
    }
}

/**
 * The hook gets the old size as int, matching what listeners receive.
 */
protected void onSizeValueChanged(int oldValue) {
    assert isAccessible();
}

public void addSizeValueListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());
    if (sizeValueListeners == null)
        sizeValueListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)sizeValueListeners.get(this);
    if (listeners == null) {
        listeners = new ListenerSet();
        sizeValueListeners.put(this, listeners);
    }
    listeners.addListener(l);
}

public void removeSizeValueListener(ValueListener l) {
    assert isAccessible();
    assert Preconditions.check(sizeValueListeners != null);
    if (sizeValueListeners == null) return;
    ListenerSet listeners = (ListenerSet)sizeValueListeners.get(this);
    if (listeners == null) return;
    listeners.removeListener(l);
    if (listeners.getListenerCount() == 0)
        sizeValueListeners.remove(this);
}

// ======================= SizeOffset Observable =======================================

private static HashMap sizeOffsetListeners;

/**
 * Follows the same pattern as sizeValueEvent, keyed by sizeOffsetAttribute.
 */
@Override
public Event sizeOffsetEvent() {
    assert isAccessible();
    return new Event(this, getType().sizeOffsetAttribute());
}

public int getSizeOffset() {
    assert isAccessible();
    return sizeOffset;
}

public final void setSizeOffset(int value) {
    assert isAccessible();
    applySizeOffset(value);
}

protected void applySizeOffset(int value) {
    assert isAccessible();
    assert isAccessible();
    // Uses the same clamp as the size value: for example, 1500 becomes 1024 and -1 becomes 0.
    updateSizeOffset(Math.min(Math.max(value, 0), 1024));
}

protected void updateSizeOffset(int value) {
    assert Preconditions.check(value >= 0);
    assert Preconditions.check(value <= 1024);
    assert isAccessible();
    // Changes are found only after clamping, so setting 2000 when the offset already holds 1024
    // does nothing.
    if (value != sizeOffset) {
        recordChange(getType().sizeOffsetAttribute(), this, value);
        short oldValue = sizeOffset;
        sizeOffset = (short)value;
        onSizeOffsetChanged(oldValue);
        if (sizeOffsetListeners != null) {
            ListenerSet listeners = (ListenerSet)sizeOffsetListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(
                        this.sizeOffsetEvent(), value, (int)oldValue);
            }
        }
    }
}

protected void onSizeOffsetChanged(int oldValue) {
    assert isAccessible();
}

public void addSizeOffsetListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());
    if (sizeOffsetListeners == null)
        sizeOffsetListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)sizeOffsetListeners.get(this);
    if (listeners == null) {
        listeners = new ListenerSet();
        sizeOffsetListeners.put(this, listeners);
    }
    listeners.addListener(l);
}

public void removeSizeOffsetListener(ValueListener l) {
    assert isAccessible();
    assert Preconditions.check(sizeOffsetListeners != null);
    if (sizeOffsetListeners == null) return;
    ListenerSet listeners = (ListenerSet)sizeOffsetListeners.get(this);
    if (listeners == null) return;
    listeners.removeListener(l);
    if (listeners.getListenerCount() == 0)
        sizeOffsetListeners.remove(this);
}

// ======================= Flagged Observable =======================================

private static HashMap flaggedListeners;

/**
 * A new BoolParameterRef keyed by flaggedAttribute is built on every call, as with enabledEvent.
 */
@Override
public BoolParameterRef flaggedEvent() {
    assert isAccessible();
    return new BoolParameterRef(this, getType().flaggedAttribute());
}

public boolean isFlagged() {
    assert isAccessible();
    return flagged;
}

public final void setFlagged(boolean value) {
    assert isAccessible();
    applyFlagged(value);
}

protected void applyFlagged(boolean value) {
    assert isAccessible();
    updateFlagged(value);
}

protected void updateFlagged(boolean value) {
    assert isAccessible();
    // Works like the enabled switch: only a real flip is recorded, stored, passed to the hook and
    // fired.
    if (value != flagged) {
        recordChange(getType().flaggedAttribute(), this, value);
        boolean oldValue = flagged;
        flagged = value;
        onFlaggedChanged(oldValue);
        if (flaggedListeners != null) {
            ListenerSet listeners = (ListenerSet)flaggedListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(this.flaggedEvent(), value, oldValue);
            }
        }
    }
}

protected void onFlaggedChanged(boolean oldValue) {
    assert isAccessible();
}

public void addFlaggedListener(ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());
    if (flaggedListeners == null)
        flaggedListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)flaggedListeners.get(this);
    if (listeners == null) {
        listeners = new ListenerSet();
        flaggedListeners.put(this, listeners);
    }
    listeners.addListener(l);
}

public void removeFlaggedListener(ValueListener l) {
    assert isAccessible();
    assert Preconditions.check(flaggedListeners != null);
    if (flaggedListeners == null) return;
    ListenerSet listeners = (ListenerSet)flaggedListeners.get(this);
    if (listeners == null) return;
    listeners.removeListener(l);
    if (listeners.getListenerCount() == 0)
        flaggedListeners.remove(this);
}

/**
 * Despite its name, this returns the same OBSERVABLE kind that getType returns, not a copy.
 */
@Override
public ParameterType9 getTypeCopy() {
    return getType();
}

/**
 * Every call makes a new copy through ParameterCopier and casts it to Container, so two calls give
 * two separate objects.
 */
@Override
public Container getContainer() {
    return (Container) copy();
}

@Override
public ChangeContext getChangeContext() {
    // The parameter kind also serves as the change context, handle, index tag and parameter source
    // in the accessors below.
    return getType();
}

@Override
public AbstractDocumentObject2 getDocumentObject() {
    // Like getContainer, this copies on every call and casts the copy to the requested type.
    return (AbstractDocumentObject2) copy();
}

@Override
public IntParameterHandle getHandle() {
    return getType();
}

@Override
public AbstractDocumentObject getDocumentCopy() {
    return (AbstractDocumentObject) copy();
}

@Override
public IndexTag getIndexTag() {
    return getType();
}

@Override
public Handle getCopyHandle() {
    return (Handle) copy();
}

@Override
public AbstractNode getNode() {
    return (AbstractNode) copy();
}

@Override
public ParameterSource3 getParameterSource() {
    return getType();
}

/**
 * Cloning goes through copy, and therefore through ParameterCopier, rather than through
 * Object.clone.
 */
@Override
public Object clone() {
    return copy();
}

@Override
public SourceRef getSecondaryRef() {
    // Setters take a SourceRef, so this cast lets a reference read here be passed back to
    // setSecondary.
    return (SourceRef) getSecondary();
}

@Override
public SourceRef getPrimaryRef() {
    // Mirrors getSecondaryRef for the primary reference.
    return (SourceRef) getPrimary();
}
};

/*
 * Holds a parameter's state as two 16-bit values, coarse and fine, and five component slots:
 * source, modulation, secondary, tertiary and quaternary. Each has a getter, a public setter, a
 * protected update method, an empty notify hook and listener registration. A public setter
 * normalises its argument and passes it to the update method. The update method stores the value
 * only when it differs, calls the hook with the old value, then fires the listener set registered
 * for this instance. Listener sets live in static maps keyed by instance, so dispose must run to
 * drop this instance's entries. The conversion and clone methods all route through toRef, and
 * every context getter returns one shared ContextSpec instance.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

/**
 * isValid, isDisposed and registerChild are not defined here and come from the superclass.
 * Subclasses react to changes by overriding the notify hooks, which run before any registered
 * listener.
 */
public abstract class AbstractParameter27 extends BaseObject5 implements ParameterApi {
    
    protected AbstractParameter27() {
    }

    /**
     * Final and empty, so subclasses cannot override it and calling it changes nothing; the
     * starting values of 2 come from the field initialisers instead.
     */
    protected final void initDefaults() {
    }

    /**
     * Removes this instance's entry from each of the seven static listener maps, skipping maps
     * that were never created, before handing off to the superclass. Without this, the static maps
     * would keep the instance and its listener sets reachable after disposal. With assertions
     * enabled, a second dispose fails the first check.
     */
    @Override
    public void dispose() {
        assert Assertions8.check(!isDisposed());
        if(coarseListeners != null)
            coarseListeners.remove(this);
        if(fineListeners != null)
            fineListeners.remove(this);
        if(sourceListeners != null)
            sourceListeners.remove(this);
        if(modulationListeners != null)
            modulationListeners.remove(this);
        if(secondaryListeners != null)
            secondaryListeners.remove(this);
        if(tertiaryListeners != null)
            tertiaryListeners.remove(this);
        if(quaternaryListeners != null)
            quaternaryListeners.remove(this);
        super.dispose();
    }

    /**
     * Casts this to ParameterRef and returns whatever a new ParameterCopier produces from it. The
     * cast throws ClassCastException at run time if a concrete subclass is not a ParameterRef. A
     * fresh copier is made for each call, so no copier state carries between calls.
     */
    public ParameterRef toRef() {
        return (ParameterRef)(new ParameterCopier()).copy((ParameterRef)this);
    }

    /**
     * Every instance shares ContextSpec.INSTANCE, which supplies the keys that tag events and
     * component ownership for each slot.
     */
    public ContextSpec getContext() {
        return ContextSpec.INSTANCE;
    }

    /**
     * Starts at 2 and is stored as a short, so its range is -32768 to 32767 and setCoarseValue
     * clamps into it.
     */
    protected short coarseValue = 2;
    // Listener sets are kept per instance in shared static maps, created on first registration.
    private static HashMap coarseListeners;

    /**
     * Builds a new Event on each call that pairs this object with the coarse-value key;
     * updateCoarseValue hands one to listeners on every change.
     */
    public Event coarseValueRef() {
        assert isValid();
        return new Event(this, getContext().coarseValueKey());
    }

    public int getCoarseValue() {
        assert isValid();
        return coarseValue;
    }

    public void setCoarseValue(int i) {
        assert isValid();
        // Clamps before updating so the later cast to short cannot wrap: 40000 becomes 32767 and
        // -40000 becomes -32768, whereas (short)40000 alone would give -25536.
        updateCoarseValue(Math.min(Math.max(i, -32768), 32767));
    }

    /**
     * Callers must pass a value already in short range, which the assertions check only when
     * enabled. An equal value returns early, so setting the current value fires nothing. For a
     * change from 2 to 5, the hook gets notifyCoarseValueChanged(2) and then the listener set gets
     * fireValueChanged(ref, 5, 2).
     */
    protected void updateCoarseValue(int i) {
        assert Assertions8.check(i >= -32768);
        assert Assertions8.check(i <= 32767);
        assert isValid();
        if(i != coarseValue) {
            short oldValue = coarseValue;
            coarseValue = (short)i;
            notifyCoarseValueChanged(oldValue);
            // The map stays null until a first coarse listener is added to any instance, and a
            // missing entry means no listener is registered on this one.
            if(coarseListeners != null) {
                ListenerSet listeners = ((ListenerSet)(ListenerSet)coarseListeners.get(((Object)(this))));
                if(listeners != null)
                    listeners.fireValueChanged(coarseValueRef(), i, (int)oldValue);
            }
        }
    }

    /**
     * Empty hook for subclasses; it receives the previous value because the field already holds
     * the new one.
     */
    protected void notifyCoarseValueChanged(int i) {
        assert isValid();
    }

    /**
     * Creates the shared map and this instance's set lazily on first registration. Registration
     * after dispose is rejected only by the assertion, so it is caught only when assertions are
     * enabled.
     */
    public void addCoarseListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(!isDisposed());
        if(coarseListeners == null)
            coarseListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)coarseListeners.get(((Object)(this)));
        if(listeners == null) {
            listeners = new ListenerSet();
            coarseListeners.put(this, listeners);
        }
        listeners.addListener(iValueListener);
    }

    /**
     * Drops the instance's entry once its last listener is removed, so empty sets do not keep the
     * instance in the static map. If no listener was ever registered, the assertion fails when
     * enabled; otherwise the call does nothing.
     */
    public void removeCoarseListener(ValueListener iValueListener) {
        assert isValid();
        assert Assertions8.check(coarseListeners != null);
        if(coarseListeners != null) {
            ListenerSet listeners = (ListenerSet)coarseListeners.get(((Object)(this)));
            if(listeners != null) {
                listeners.removeListener(iValueListener);
                if(listeners.getListenerCount() == 0)
                    coarseListeners.remove(this);
            }
        }
    }

    /**
     * Second 16-bit value, handled like coarseValue, with the same default of 2, the same clamping
     * in setFineValue and the same early-return, hook and listener order in updateFineValue.
     */
    protected short fineValue = 2;
    private static HashMap fineListeners;

    public Event fineValueRef() {
        assert isValid();
        return new Event(this, getContext().fineValueKey());
    }

    public int getFineValue() {
        assert isValid();
        return fineValue;
    }

    public void setFineValue(int i) {
        assert isValid();
        updateFineValue(Math.min(Math.max(i, -32768), 32767));
    }

    /**
     * Listeners receive fineValueRef() rather than the coarse reference, so the event's key tells
     * them which of the two values changed.
     */
    protected void updateFineValue(int i) {
        assert Assertions8.check(i >= -32768);
        assert Assertions8.check(i <= 32767);
        assert isValid();
        if(i != fineValue) {
            short oldValue = fineValue;
            fineValue = (short)i;
            notifyFineValueChanged(oldValue);
            if(fineListeners != null) {
                ListenerSet listeners = ((ListenerSet)(ListenerSet)fineListeners.get(((Object)(this))));
                if(listeners != null)
                    listeners.fireValueChanged(fineValueRef(), i, (int)oldValue);
            }
        }
    }

    protected void notifyFineValueChanged(int i) {
        assert isValid();
    }

    public void addFineListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(!isDisposed());
        if(fineListeners == null)
            fineListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)fineListeners.get(((Object)(this)));
        if(listeners == null) {
            listeners = new ListenerSet();
            fineListeners.put(this, listeners);
        }
        listeners.addListener(iValueListener);
    }

    public void removeFineListener(ValueListener iValueListener) {
        assert isValid();
        assert Assertions8.check(fineListeners != null);
        if(fineListeners != null) {
            ListenerSet listeners = (ListenerSet)fineListeners.get(((Object)(this)));
            if(listeners != null) {
                listeners.removeListener(iValueListener);
                if(listeners.getListenerCount() == 0)
                    fineListeners.remove(this);
            }
        }
    }

    /**
     * Component slot. A non-null component here has this object as owner under the source key and
     * has been registered as this node's child.
     */
    protected Component source;
    private static HashMap sourceListeners;

    public Component getSource() {
        assert isValid();
        return source;
    }

    /**
     * Takes the wider PortBase type and casts it to Component. With assertions off, a
     * non-Component argument fails at the cast with ClassCastException. Null is allowed and
     * empties the slot.
     */
    public void setSource(PortBase iPort) {
        assert isValid();
        assert Assertions8.check(iPort == null || iPort instanceof Component);
        assert isValid();
        updateSource((Component)iPort);
    }

    protected void updateSource(Component iPort) {
        assert iPort == null || (iPort instanceof Component);
        assert isValid();
        // Changes are detected with equals. Null to X, X to null and X to a non-equal Y all
        // update. Null to null, or X to an equal component, returns without side effects.
        if(source == null && iPort != null || source != null && !source.equals(iPort)) {
            Component oldValue = source;
            source = iPort;
            // The new component is owned and registered as a child before the hook and listeners
            // run, so they already see it attached to this object.
            if(iPort != null) {
                iPort.setOwner(getContext().sourceKey(), this);
                registerChild((AbstractNode)iPort);
            }
            notifySourceChanged(oldValue);
            // Unlike the value slots, the event here is a new ValueChangeEvent carrying the source
            // key, and listeners receive the new and old Component objects themselves.
            if(sourceListeners != null) {
                ListenerSet listeners = ((ListenerSet)(ListenerSet)sourceListeners.get(((Object)(this))));
                if(listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, getContext().sourceKey()), iPort, oldValue);
            }
            // The replaced component's owner key and owner node are cleared only after the hook
            // and listeners have run, so it is still attached while they handle the change. No
            // call here undoes the earlier registerChild.
            if(oldValue != null)
                oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * Empty hook for subclasses, called with the component that was in the slot before, which may
     * be null.
     */
    protected void notifySourceChanged(Component oldValue) {
        assert isValid();
    }

    /**
     * Same lazy creation of the shared map and the per-instance set as addCoarseListener, but for
     * source changes.
     */
    public void addSourceListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(!isDisposed());
        if(sourceListeners == null)
            sourceListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)sourceListeners.get(((Object)(this)));
        if(listeners == null) {
            listeners = new ListenerSet();
            sourceListeners.put(this, listeners);
        }
        listeners.addListener(iValueListener);
    }

    /**
     * Same removal rule as the value listeners, with the listener argument also asserted non-null.
     */
    public void removeSourceListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(sourceListeners != null);
        if(sourceListeners != null) {
            ListenerSet listeners = (ListenerSet)sourceListeners.get(((Object)(this)));
            if(listeners != null) {
                listeners.removeListener(iValueListener);
                if(listeners.getListenerCount() == 0)
                    sourceListeners.remove(this);
            }
        }
    }

    /**
     * Second component slot, stored and transferred like source but tagged with the modulation
     * key, so ownership, events and listeners stay separate for each slot.
     */
    protected Component modulation;
    private static HashMap modulationListeners;

    public Component getModulation() {
        assert isValid();
        return modulation;
    }

    public void setModulation(PortBase iPort) {
        assert isValid();
        assert Assertions8.check(iPort == null || iPort instanceof Component);
        assert isValid();
        updateModulation((Component)iPort);
    }

    /**
     * Follows the same steps and order as updateSource. The modulation key is what setOwner and
     * the change event record, so both name this slot.
     */
    protected void updateModulation(Component iPort) {
        assert iPort == null || (iPort instanceof Component);
        assert isValid();
        if(modulation == null && iPort != null || modulation != null && !modulation.equals(iPort)) {
            Component oldValue = modulation;
            modulation = iPort;
            if(iPort != null) {
                iPort.setOwner(getContext().modulationKey(), this);
                registerChild((AbstractNode)iPort);
            }
            notifyModulationChanged(oldValue);
            if(modulationListeners != null) {
                ListenerSet listeners = ((ListenerSet)(ListenerSet)modulationListeners.get(((Object)(this))));
                if(listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, getContext().modulationKey()), iPort, oldValue);
            }
            // Clearing the old owner last means a listener can still reach this object through the
            // outgoing component's owner during the event.
            if(oldValue != null)
                oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
        }
    }

    protected void notifyModulationChanged(Component oldValue) {
        assert isValid();
    }

    public void addModulationListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(!isDisposed());
        if(modulationListeners == null)
            modulationListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)modulationListeners.get(((Object)(this)));
        if(listeners == null) {
            listeners = new ListenerSet();
            modulationListeners.put(this, listeners);
        }
        listeners.addListener(iValueListener);
    }

    public void removeModulationListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(modulationListeners != null);
        if(modulationListeners != null) {
            ListenerSet listeners = (ListenerSet)modulationListeners.get(((Object)(this)));
            if(listeners != null) {
                listeners.removeListener(iValueListener);
                if(listeners.getListenerCount() == 0)
                    modulationListeners.remove(this);
            }
        }
    }

    /**
     * Third component slot, following the same pattern under the secondary key.
     */
    protected Component secondary;
    private static HashMap secondaryListeners;

    public Component getSecondary() {
        assert isValid();
        return secondary;
    }

    public void setSecondary(PortBase iPort) {
        assert isValid();
        assert Assertions8.check(iPort == null || iPort instanceof Component);
        assert isValid();
        updateSecondary((Component)iPort);
    }

    protected void updateSecondary(Component iPort) {
        assert iPort == null || (iPort instanceof Component);
        assert isValid();
        // For example, replacing component A with null passes the check because A is non-null and
        // A.equals(null) is false under the equals contract, so A loses its owner and listeners
        // get (null, A).
        if(secondary == null && iPort != null || secondary != null && !secondary.equals(iPort)) {
            Component oldValue = secondary;
            secondary = iPort;
            if(iPort != null) {
                iPort.setOwner(getContext().secondaryKey(), this);
                registerChild((AbstractNode)iPort);
            }
            notifySecondaryChanged(oldValue);
            if(secondaryListeners != null) {
                ListenerSet listeners = ((ListenerSet)(ListenerSet)secondaryListeners.get(((Object)(this))));
                if(listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, getContext().secondaryKey()), iPort, oldValue);
            }
            if(oldValue != null)
                oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
        }
    }

    protected void notifySecondaryChanged(Component oldValue) {
        assert isValid();
    }

    public void addSecondaryListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(!isDisposed());
        if(secondaryListeners == null)
            secondaryListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)secondaryListeners.get(((Object)(this)));
        if(listeners == null) {
            listeners = new ListenerSet();
            secondaryListeners.put(this, listeners);
        }
        listeners.addListener(iValueListener);
    }

    public void removeSecondaryListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(secondaryListeners != null);
        if(secondaryListeners != null) {
            ListenerSet listeners = (ListenerSet)secondaryListeners.get(((Object)(this)));
            if(listeners != null) {
                listeners.removeListener(iValueListener);
                if(listeners.getListenerCount() == 0)
                    secondaryListeners.remove(this);
            }
        }
    }

    /**
     * Fourth component slot, following the same pattern under the tertiary key.
     */
    protected Component tertiary;
    private static HashMap tertiaryListeners;

    public Component getTertiary() {
        assert isValid();
        return tertiary;
    }

    public void setTertiary(PortBase iPort) {
        assert isValid();
        assert Assertions8.check(iPort == null || iPort instanceof Component);
        assert isValid();
        updateTertiary((Component)iPort);
    }

    protected void updateTertiary(Component iPort) {
        assert iPort == null || (iPort instanceof Component);
        assert isValid();
        // Same change test as the other slots. An equal but distinct component leaves the stored
        // reference unchanged, and no ownership transfer happens.
        if(tertiary == null && iPort != null || tertiary != null && !tertiary.equals(iPort)) {
            Component oldValue = tertiary;
            tertiary = iPort;
            if(iPort != null) {
                iPort.setOwner(getContext().tertiaryKey(), this);
                registerChild((AbstractNode)iPort);
            }
            notifyTertiaryChanged(oldValue);
            if(tertiaryListeners != null) {
                ListenerSet listeners = ((ListenerSet)(ListenerSet)tertiaryListeners.get(((Object)(this))));
                if(listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, getContext().tertiaryKey()), iPort, oldValue);
            }
            if(oldValue != null)
                oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
        }
    }

    protected void notifyTertiaryChanged(Component oldValue) {
        assert isValid();
    }

    public void addTertiaryListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(!isDisposed());
        if(tertiaryListeners == null)
            tertiaryListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)tertiaryListeners.get(((Object)(this)));
        if(listeners == null) {
            listeners = new ListenerSet();
            tertiaryListeners.put(this, listeners);
        }
        listeners.addListener(iValueListener);
    }

    public void removeTertiaryListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(tertiaryListeners != null);
        if(tertiaryListeners != null) {
            ListenerSet listeners = (ListenerSet)tertiaryListeners.get(((Object)(this)));
            if(listeners != null) {
                listeners.removeListener(iValueListener);
                if(listeners.getListenerCount() == 0)
                    tertiaryListeners.remove(this);
            }
        }
    }

    /**
     * Fifth component slot, following the same pattern under the quaternary key, with its own
     * static listener map.
     */
    protected Component quaternary;
    private static HashMap quaternaryListeners;

    public Component getQuaternary() {
        assert isValid();
        return quaternary;
    }

    public void setQuaternary(PortBase iPort) {
        assert isValid();
        assert Assertions8.check(iPort == null || iPort instanceof Component);
        assert isValid();
        updateQuaternary((Component)iPort);
    }

    protected void updateQuaternary(Component iPort) {
        assert iPort == null || (iPort instanceof Component);
        assert isValid();
        // Same change test, ownership transfer and notification order as updateSource.
        if(quaternary == null && iPort != null || quaternary != null && !quaternary.equals(iPort)) {
            Component oldValue = quaternary;
            quaternary = iPort;
            if(iPort != null) {
                iPort.setOwner(getContext().quaternaryKey(), this);
                registerChild((AbstractNode)iPort);
            }
            notifyQuaternaryChanged(oldValue);
            if(quaternaryListeners != null) {
                ListenerSet listeners = ((ListenerSet)(ListenerSet)quaternaryListeners.get(((Object)(this))));
                if(listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, getContext().quaternaryKey()), iPort, oldValue);
            }
            // The outgoing component is detached only after its replacement has been registered
            // and all notifications have run.
            if(oldValue != null)
                oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
        }
    }

    protected void notifyQuaternaryChanged(Component oldValue) {
        assert isValid();
    }

    public void addQuaternaryListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(!isDisposed());
        if(quaternaryListeners == null)
            quaternaryListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)quaternaryListeners.get(((Object)(this)));
        if(listeners == null) {
            listeners = new ListenerSet();
            quaternaryListeners.put(this, listeners);
        }
        listeners.addListener(iValueListener);
    }

    public void removeQuaternaryListener(ValueListener iValueListener) {
        assert Assertions8.check(iValueListener != null);
        assert isValid();
        assert Assertions8.check(quaternaryListeners != null);
        if(quaternaryListeners != null) {
            ListenerSet listeners = (ListenerSet)quaternaryListeners.get(((Object)(this)));
            if(listeners != null) {
                listeners.removeListener(iValueListener);
                if(listeners.getListenerCount() == 0)
                    quaternaryListeners.remove(this);
            }
        }
    }

    /**
     * Adds no checks of its own and only runs the inherited validation, so any
     * InvariantFailedException comes from the superclass.
     */
    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    /**
     * Each get*Context override returns the same ContextSpec instance typed as the interface the
     * caller asks for, so ContextSpec must be assignable to all of them.
     */
    @Override
    public ParameterType9 getCoreContext() {
        return getContext();
    }

    /**
     * The as* conversions return toRef(), so each call goes through a new ParameterCopier rather
     * than returning this.
     */
    @Override
    public Container asEbc() {
        return toRef();
    }

    @Override
    public ParameterGroup3 getSystemContext() {
        return getContext();
    }

    @Override
    public Context2 getDisplayContext() {
        return getContext();
    }

    @Override
    public TypeInfo2 getMixerContext() {
        return getContext();
    }

    @Override
    public AbstractNode asNative() {
        return toRef();
    }

    @Override
    public ParameterSource3 getTrackContext() {
        return getContext();
    }

    @Override
    public BaseObject5 asSourceParam() {
        return toRef();
    }

    @Override
    public CopyView asModulated() {
        return toRef();
    }

    @Override
    public Component asParameter() {
        return toRef();
    }

    /**
     * Does not call super.clone. It returns the ParameterCopier result from toRef, like the as*
     * conversions.
     */
    @Override
    public Object clone() {
        return toRef();
    }

}

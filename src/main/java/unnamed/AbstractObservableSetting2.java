/*
 * Holds six observable values (mode, curve, attribute, fallback attribute, enabled, active) and
 * reports each change. Every property follows one chain: the final setter calls the overridable
 * apply step, which calls the change step. The change step ignores an equal value, calls fire with
 * the property's key while the field still holds the old value, stores the new value, runs the
 * onXChanged hook, then notifies this instance's listeners. Listener sets live in static maps
 * shared by every instance and keyed by the instance, so dispose must run to drop them. All copy
 * and descriptor methods funnel into copy() and getDescriptor().
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

public abstract class AbstractObservableSetting2 extends AbstractSetting
        implements Singleton_DevicePresetSettings {

    protected AbstractObservableSetting2() {
        super();
    }

    /**
     * Final and empty, so subclasses cannot override it and calling it changes no state.
     */
    protected final void initialize() {
    }

    @Override
    public void dispose() {
        assert Preconditions.check(!isBusy());
        if (modeListeners != null) {
            modeListeners.remove(this);
        }
        if (curveListeners != null) {
            curveListeners.remove(this);
        }
        if (attributeListeners != null) {
            attributeListeners.remove(this);
        }
        if (fallbackAttributeListeners != null) {
            fallbackAttributeListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        super.dispose();
    }

    public ClonableSetting copy() {
        // Relies on the concrete subclass implementing ClonableSetting; otherwise the cast of this
        // throws ClassCastException before any copying starts. A new ParameterCopier is made for
        // each call.
        return (ClonableSetting) new ParameterCopier().copy((ClonableSetting) this);
    }

    public PropertyKey getDescriptor() {
        // Every key used by the event builders and fire calls comes from this shared descriptor,
        // so all instances report the same keys unless a subclass overrides this method.
        return PropertyKey.INSTANCE;
    }

    public ModeEvent createModeEvent() {
        assert isValid();
        // Builds a fresh event on each call, naming this setting and the mode key; changeMode
        // creates one only when a listener set exists for this instance.
        return new ModeEvent(this, getDescriptor().modeKey());
    }

    @Override
    public PlaybackMode getMode() {
        assert isValid();
        return mode;
    }

    /**
     * Final, so every outside write goes through applyMode, the step a subclass may override to
     * intercept a value before changeMode.
     */
    public final void setMode(PlaybackMode mode) {
        assert isValid();
        applyMode(mode);
    }

    protected void applyMode(PlaybackMode mode) {
        assert isValid();
        changeMode(mode);
    }

    protected void changeMode(PlaybackMode mode) {
        assert isValid();
        assert Preconditions.check(mode != null);
        // An equal value returns without firing or notifying, so setting NORMAL twice gives a
        // single change. With assertions off, a null mode reaches this call and throws
        // NullPointerException.
        if (!mode.equals(this.mode)) {
            // Called before the field is assigned, so anything reading getMode() during fire still
            // sees the old value.
            fire(getDescriptor().modeKey(), this, mode);
            PlaybackMode oldValue = this.mode;
            this.mode = mode;
            // The hook runs after the new value is stored and before listeners hear of it, so
            // subclass state updated here is already visible to them.
            onModeChanged(oldValue);
            if (modeListeners != null) {
                // The map is keyed by this instance, so only listeners added to this setting are
                // told; the event carries both the new and the old value.
                ListenerSet listeners = (ListenerSet) modeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createModeEvent(), mode, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it receives the previous value while the field already holds the
     * new one.
     */
    protected void onModeChanged(PlaybackMode oldValue) {
        assert isValid();
    }

    public void addModeListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(!isBusy());
        // Created on the first mode listener of any instance and shared by all instances from then
        // on, since the field is static.
        if (modeListeners == null) {
            modeListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) modeListeners.get(this);
        // The first listener for this instance gets a new set; later ones join it.
        if (set == null) {
            set = new ListenerSet();
            modeListeners.put(this, set);
        }
        set.addListener(listener);

    }

    public void removeModeListener(ValueListener listener) {
        assert isValid();
        // Removing when no listener was ever added trips this assertion; with assertions off the
        // null check below turns it into a no-op.
        assert Preconditions.check(modeListeners != null);
        if (modeListeners != null) {
            ListenerSet set = (ListenerSet) modeListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                // An emptied set is taken out of the map, so the next addModeListener builds a
                // fresh one and idle instances leave no entry behind.
                if (set.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }
    }

    public ModeEvent createCurveEvent() {
        assert isValid();
        return new ModeEvent(this, getDescriptor().curveKey());
    }

    @Override
    public CurveType getCurve() {
        assert isValid();
        return curve;
    }

    public final void setCurve(CurveType curve) {
        assert isValid();
        applyCurve(curve);
    }

    protected void applyCurve(CurveType curve) {
        assert isValid();
        changeCurve(curve);
    }

    protected void changeCurve(CurveType curve) {
        assert isValid();
        assert Preconditions.check(curve != null);
        if (!curve.equals(this.curve)) {
            fire(getDescriptor().curveKey(), this, curve);
            CurveType oldValue = this.curve;
            this.curve = curve;
            onCurveChanged(oldValue);
            if (curveListeners != null) {
                ListenerSet listeners = (ListenerSet) curveListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createCurveEvent(), curve, oldValue);
                }
            }
        }
    }

    protected void onCurveChanged(CurveType oldValue) {
        assert isValid();
    }

    public void addCurveListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(!isBusy());
        if (curveListeners == null) {
            curveListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) curveListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            curveListeners.put(this, set);
        }
        set.addListener(listener);

    }

    public void removeCurveListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(curveListeners != null);
        if (curveListeners != null) {
            ListenerSet set = (ListenerSet) curveListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    curveListeners.remove(this);
                }
            }
        }
    }

    @Override
    public ModeEvent createAttributeEvent() {
        assert isValid();
        return new ModeEvent(this, getDescriptor().attributeKey());
    }

    @Override
    public Color2 getAttribute() {
        assert isValid();
        return attribute;
    }

    public final void setAttribute(Color2 attribute) {
        assert isValid();
        applyAttribute(attribute);
    }

    protected void applyAttribute(Color2 attribute) {
        assert isValid();
        changeAttribute(attribute);
    }

    /**
     * Attribute and fallback attribute share the Color2 type but have separate fields, keys and
     * listener maps, so changing one never notifies the other's listeners.
     */
    protected void changeAttribute(Color2 attribute) {
        assert isValid();
        assert Preconditions.check(attribute != null);
        if (!attribute.equals(this.attribute)) {
            fire(getDescriptor().attributeKey(), this, attribute);
            Color2 oldValue = this.attribute;
            this.attribute = attribute;
            onAttributeChanged(oldValue);
            if (attributeListeners != null) {
                ListenerSet listeners = (ListenerSet) attributeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createAttributeEvent(), attribute, oldValue);
                }
            }
        }
    }

    protected void onAttributeChanged(Color2 oldValue) {
        assert isValid();
    }

    public void addAttributeListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(!isBusy());
        if (attributeListeners == null) {
            attributeListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) attributeListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            attributeListeners.put(this, set);
        }
        set.addListener(listener);

    }

    public void removeAttributeListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(attributeListeners != null);
        if (attributeListeners != null) {
            ListenerSet set = (ListenerSet) attributeListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    attributeListeners.remove(this);
                }
            }
        }
    }

    @Override
    public ModeEvent createFallbackAttributeEvent() {
        assert isValid();
        return new ModeEvent(this, getDescriptor().fallbackAttributeKey());
    }

    @Override
    public Color2 getFallbackAttribute() {
        assert isValid();
        return fallbackAttribute;
    }

    /**
     * The parameter is named attribute, but it sets the fallback attribute, not the attribute
     * property.
     */
    public final void setFallbackAttribute(Color2 attribute) {
        assert isValid();
        applyFallbackAttribute(attribute);
    }

    protected void applyFallbackAttribute(Color2 attribute) {
        assert isValid();
        changeFallbackAttribute(attribute);
    }

    /**
     * The parameter shadows the field, so the field is reached only through
     * this.fallbackAttribute.
     */
    protected void changeFallbackAttribute(Color2 fallbackAttribute) {
        assert isValid();
        assert Preconditions.check(fallbackAttribute != null);
        if (!fallbackAttribute.equals(this.fallbackAttribute)) {
            fire(getDescriptor().fallbackAttributeKey(), this, fallbackAttribute);
            Color2 oldValue = this.fallbackAttribute;
            this.fallbackAttribute = fallbackAttribute;
            onFallbackAttributeChanged(oldValue);
            if (fallbackAttributeListeners != null) {
                ListenerSet listeners = (ListenerSet) fallbackAttributeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createFallbackAttributeEvent(), fallbackAttribute, oldValue);
                }
            }
        }
    }

    protected void onFallbackAttributeChanged(Color2 oldValue) {
        assert isValid();
    }

    public void addFallbackAttributeListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(!isBusy());
        if (fallbackAttributeListeners == null) {
            fallbackAttributeListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) fallbackAttributeListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            fallbackAttributeListeners.put(this, set);
        }
        set.addListener(listener);

    }

    public void removeFallbackAttributeListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(fallbackAttributeListeners != null);
        if (fallbackAttributeListeners != null) {
            ListenerSet set = (ListenerSet) fallbackAttributeListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    fallbackAttributeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Boolean properties build a BoolParameterRef rather than a ModeEvent as their event object.
     */
    public BoolParameterRef createEnabledEvent() {
        assert isValid();
        return new BoolParameterRef(this, getDescriptor().enabledKey());
    }

    @Override
    public boolean isEnabled() {
        assert isValid();
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        assert isValid();
        applyEnabled(enabled);
    }

    protected void applyEnabled(boolean enabled) {
        assert isValid();
        changeEnabled(enabled);
    }

    /**
     * Booleans are compared with !=, so there is no null case; only a real flip fires and
     * notifies.
     */
    protected void changeEnabled(boolean enabled) {
        assert isValid();
        if (enabled != this.enabled) {
            fire(getDescriptor().enabledKey(), this, enabled);
            boolean oldValue = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createEnabledEvent(), enabled, oldValue);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        assert isValid();
    }

    public void addEnabledListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(!isBusy());
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) enabledListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            enabledListeners.put(this, set);
        }
        set.addListener(listener);

    }

    public void removeEnabledListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet set = (ListenerSet) enabledListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    public BoolParameterRef createActiveEvent() {
        assert isValid();
        return new BoolParameterRef(this, getDescriptor().activeKey());
    }

    @Override
    public boolean isActive() {
        assert isValid();
        return active;
    }

    public final void setActive(boolean active) {
        assert isValid();
        applyActive(active);
    }

    protected void applyActive(boolean active) {
        assert isValid();
        changeActive(active);
    }

    /**
     * Starting from the default true, setActive(false) fires, stores false and notifies; a second
     * setActive(false) does nothing.
     */
    protected void changeActive(boolean active) {
        assert isValid();
        if (active != this.active) {
            fire(getDescriptor().activeKey(), this, active);
            boolean oldValue = this.active;
            this.active = active;
            onActiveChanged(oldValue);
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createActiveEvent(), active, oldValue);
                }
            }
        }
    }

    protected void onActiveChanged(boolean oldValue) {
        assert isValid();
    }

    public void addActiveListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isValid();
        // Adding is asserted to happen only while the setting is not busy; the remove methods
        // carry no such assertion.
        assert Preconditions.check(!isBusy());
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) activeListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            activeListeners.put(this, set);
        }
        set.addListener(listener);

    }

    public void removeActiveListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(activeListeners != null);
        if (activeListeners != null) {
            ListenerSet set = (ListenerSet) activeListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    @Override
    public NodeDescriptor getNodeDescriptor() {
        // Each inherited descriptor getter returns the same object from getDescriptor(), so
        // overriding getDescriptor changes all of them at once.
        return getDescriptor();
    }

    @Override
    public AbstractNode copyNode() {
        // Each copy variant delegates to copy() and casts to the requested type, so all of them
        // share the ClonableSetting requirement.
        return (AbstractNode) copy();
    }

    @Override
    public SettingDescriptor getSettingDescriptor() {
        return getDescriptor();
    }

    @Override
    public AbstractSetting copySetting() {
        return (AbstractSetting) copy();
    }

    @Override
    public DocumentElementDescriptor getElementDescriptor() {
        return getDescriptor();
    }

    @Override
    public DocumentElement copyElement() {
        return copy();
    }

    @Override
    public ModelDescriptor getModelDescriptor() {
        return getDescriptor();
    }

    @Override
    public ModelObject copyModelObject() {
        return (ModelObject) copy();
    }

    @Override
    public EntityDescriptor getEntityDescriptor() {
        return getDescriptor();
    }

    @Override
    public Entity copyEntity() {
        return copy();
    }

    @Override
    public Container copyContainer() {
        return copy();
    }

    @Override
    public ContainerDescriptor getContainerDescriptor() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        // Returns a ParameterCopier copy instead of calling Object.clone.
        return copy();
    }

    protected PlaybackMode mode;
    /**
     * One map per property for the whole class, mapping each setting instance to its ListenerSet;
     * it stays null until the first listener of that property is added.
     */
    private static HashMap modeListeners;
    protected CurveType curve;
    private static HashMap curveListeners;
    protected Color2 attribute;
    private static HashMap attributeListeners;
    protected Color2 fallbackAttribute;
    private static HashMap fallbackAttributeListeners;
    /**
     * Enabled and active start true; the object-valued properties get their defaults in the
     * initializer block below.
     */
    protected boolean enabled = true;
    private static HashMap enabledListeners;
    protected boolean active = true;
    private static HashMap activeListeners;

    {
        // Runs before the constructor body, so the getters never return null before the first set,
        // and setting a default value first is ignored as unchanged.
        mode = PlaybackMode.NORMAL;
        curve = CurveType.NORMAL;
        attribute = Color2.DEFAULT;
        fallbackAttribute = Color2.DEFAULT;
    }
}

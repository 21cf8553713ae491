package com.drarovan.flt.library.metadata.master;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.NameView;

import unnamed.ListenerSet;
import unnamed.ParameterObject;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ValueListener;
import com.drarovan.ramona.core.ModelObject;

/**
 * Base class for objects with name, label, description, index, unit and flag properties
 * whose changes are reported to listeners.
 */
public abstract class ParameterBase
    extends ModelObject
    implements ParameterObject {
    protected ParameterBase() {
    }

    /**
     * Sets all eleven fields directly, with no equality check, no onXChanged hook and no listener
     * notification. It is meant for setting up state before any listener exists.
     */
    protected final void initialize(final String name, final String label, final String description, final int index, final String unit, final boolean enabled, final boolean active, final boolean visible, final boolean locked, final boolean pinned, final boolean muted)
    {
        this.name = name;
        this.label = label;
        this.description = description;
        this.index = index;
        this.unit = unit;
        this.enabled = enabled;
        this.active = active;
        this.visible = visible;
        this.locked = locked;
        this.pinned = pinned;
        this.muted = muted;
    }

    @Override
    public void dispose() {
        // dispose must run at most once. Calling it again trips this assertion when assertions are
        // enabled.
        assert AssertionUtil.check(!isDisposed());
        // The listener maps are static, so each instance must remove its own entry here. Otherwise
        // the shared map keeps a reference to this disposed object and to its listeners.
        if (nameListeners != null) {
            nameListeners.remove(this);
        }
        if (labelListeners != null) {
            labelListeners.remove(this);
        }
        if (descriptionListeners != null) {
            descriptionListeners.remove(this);
        }
        if (indexListeners != null) {
            indexListeners.remove(this);
        }
        if (unitListeners != null) {
            unitListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        if (visibleListeners != null) {
            visibleListeners.remove(this);
        }
        if (lockedListeners != null) {
            lockedListeners.remove(this);
        }
        if (pinnedListeners != null) {
            pinnedListeners.remove(this);
        }
        if (mutedListeners != null) {
            mutedListeners.remove(this);
        }
        // Listener entries are dropped before the superclass disposes, so no entry is left
        // pointing at an object that is already torn down.
        super.dispose();
    }

    abstract public ParameterHost getHost();

    /*!
     * \brief The descriptor of this Object
     */
    public ParameterDescriptor getDescriptor() {
        throw new IllegalStateException();
    }

    /*!
     * \brief The Parameter for the Name property of this Object
     */
    public NameView getNameParameter() {
        assert isAccessAllowed();
        // A new view object is built on every call, so callers cannot rely on getting the same
        // instance back. It is also built once for each change that has listeners.
        return new NameView(this, getDescriptor().getNameProperty());
    }

    /*!
     * \brief The Name property of this Object
     */
    public String getName() {
        assert isAccessAllowed();
        return name;
    }

    /*!
     * \brief Set the value of the Name property of this Object
     */
    public void setName(final String value) {
        assert isAccessAllowed();
        applyName(value);
    }

    /*!
     * \brief Apply changes to the Name property of this Object.
     */
    protected void applyName(final String value) {
        assert isAccessAllowed();
        // Null is checked only when assertions are enabled. With assertions off, a null value
        // fails with NullPointerException at the equals call below, before the field is changed.
        assert AssertionUtil.check(value != null);
        // Setting an equal value is a no-op: no field write, no hook and no notification. The
        // equals call uses the new value as the receiver, so it never needs the stored name to be
        // non-null.
        if (!value.equals(name)) {
            String oldValue = name;
            // The field is assigned before the hook and listeners run. Both therefore see the new
            // value through getName and receive only the old value as an argument.
            name = value;
            // The subclass hook runs before external listeners. Listeners thus observe any state
            // the hook derives from the new value.
            onNameChanged(oldValue);
            if (nameListeners != null) {
                // Only this instance's own set is looked up in the shared map. Other instances
                // that registered listeners for the same property are not notified.
                ListenerSet listeners = (ListenerSet) nameListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the parameter view, the new value and the old value, in
                    // that order.
                    listeners.fireValueChanged(getNameParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Name property of this Object.
     */
    protected void onNameChanged(final String oldValue) {
        // Empty by default. It runs after the field already holds the new value and before
        // listeners fire, so overrides can read getName for the new name.
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Name property of this Object.
     */
    public void addNameListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        // Registering on a disposed object is rejected while assertions are enabled. With
        // assertions off, the entry would be added after dispose removed it, and would stay.
        assert AssertionUtil.check(!isDisposed());

        // The shared map is created lazily on the first registration, for any instance.
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }

        // One ListenerSet per object, created on demand. Adding a second listener reuses the
        // existing set.
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Name property of this Object.
     */
    public void removeNameListener(final ValueListener listener) {
        assert isAccessAllowed();
        // Removing before any listener was ever added trips this assertion when assertions are
        // enabled. With assertions off, the null check below turns the call into a no-op.
        assert AssertionUtil.check(nameListeners != null);
        if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            // Removing from an object that never registered anything leaves the map untouched.
            if (listeners != null) {
                listeners.removeListener(listener);
                // Once the last listener is gone, the object's entry is dropped, so the shared map
                // does not keep a reference to an instance with no listeners.
                if (listeners.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Label property of this Object
     */
    public NameView getLabelParameter() {
        assert isAccessAllowed();
        return new NameView(this, getDescriptor().getLabelProperty());
    }

    /*!
     * \brief The Label property of this Object
     */
    public String getLabel() {
        assert isAccessAllowed();
        return label;
    }

    /*!
     * \brief Set the value of the Label property of this Object
     */
    public void setLabel(final String value) {
        assert isAccessAllowed();
        applyLabel(value);
    }

    /*!
     * \brief Apply changes to the Label property of this Object.
     */
    protected void applyLabel(final String value) {
        assert isAccessAllowed();
        assert AssertionUtil.check(value != null);
        // Same rules as applyName: an assertion-only null check, no notification when the value is
        // equal, and the field is set before the hook, which runs before the listeners.
        if (!value.equals(label)) {
            String oldValue = label;
            label = value;
            onLabelChanged(oldValue);
            if (labelListeners != null) {
                ListenerSet listeners = (ListenerSet) labelListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getLabelParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Label property of this Object.
     */
    protected void onLabelChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Label property of this Object.
     */
    public void addLabelListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        // The same lazy creation of the shared map as for name listeners.
        if (labelListeners == null) {
            labelListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Label property of this Object.
     */
    public void removeLabelListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(labelListeners != null);
        if (labelListeners != null) {
            ListenerSet listeners = (ListenerSet) labelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Drops the object's entry once its set is empty, as the other remove methods do.
                if (listeners.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Description property of this Object
     */
    public NameView getDescriptionParameter() {
        assert isAccessAllowed();
        return new NameView(this, getDescriptor().getDescriptionProperty());
    }

    /*!
     * \brief The Description property of this Object
     */
    public String getDescription() {
        assert isAccessAllowed();
        return description;
    }

    /*!
     * \brief Set the value of the Description property of this Object
     */
    public void setDescription(final String value) {
        assert isAccessAllowed();
        applyDescription(value);
    }

    /*!
     * \brief Apply changes to the Description property of this Object.
     */
    protected void applyDescription(final String value) {
        assert isAccessAllowed();
        assert AssertionUtil.check(value != null);
        // Same ordering as applyName: the field is written first, then onDescriptionChanged runs,
        // then this instance's listeners are notified.
        if (!value.equals(description)) {
            String oldValue = description;
            description = value;
            onDescriptionChanged(oldValue);
            if (descriptionListeners != null) {
                ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getDescriptionParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Description property of this Object.
     */
    protected void onDescriptionChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Description property of this Object.
     */
    public void addDescriptionListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (descriptionListeners == null) {
            descriptionListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            descriptionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Description property of this Object.
     */
    public void removeDescriptionListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(descriptionListeners != null);
        if (descriptionListeners != null) {
            ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    descriptionListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Index property of this Object
     */
    public Event getIndexParameter() {
        assert isAccessAllowed();
        // The index view is an Event, unlike the NameView used for the string properties.
        return new Event(this, getDescriptor().getIndexProperty());
    }

    /*!
     * \brief The Index property of this Object
     */
    public int getIndex() {
        assert isAccessAllowed();
        return index;
    }

    /*!
     * \brief Set the value of the Index property of this Object
     */
    public void setIndex(final int value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // Any int already lies within the int range, so the clamp passes the value through
        // unchanged. For example, 5 stays 5 and Integer.MIN_VALUE stays Integer.MIN_VALUE.
        applyIndex(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /*!
     * \brief Apply changes to the Index property of this Object.
     */
    protected void applyIndex(final int value) {
        // These bounds hold for every int, so the checks always pass.
        assert AssertionUtil.check(value >= Integer.MIN_VALUE);
        assert AssertionUtil.check(value <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        // Ints are compared by value, and an equal index produces no notification.
        if (value != index) {
            int oldValue = index;
            index = value;
            onIndexChanged(oldValue);
            if (indexListeners != null) {
                ListenerSet listeners = (ListenerSet) indexListeners.get(this);
                if (listeners != null) {
                    // The new and old ints are passed as the value arguments to the listeners.
                    listeners.fireValueChanged(getIndexParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Index property of this Object.
     */
    protected void onIndexChanged(final int oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Index property of this Object.
     */
    public void addIndexListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (indexListeners == null) {
            indexListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) indexListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            indexListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Index property of this Object.
     */
    public void removeIndexListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(indexListeners != null);
        if (indexListeners != null) {
            ListenerSet listeners = (ListenerSet) indexListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    indexListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Unit property of this Object
     */
    public NameView getUnitParameter() {
        assert isAccessAllowed();
        return new NameView(this, getDescriptor().getUnitProperty());
    }

    /*!
     * \brief The Unit property of this Object
     */
    public String getUnit() {
        assert isAccessAllowed();
        return unit;
    }

    /*!
     * \brief Set the value of the Unit property of this Object
     */
    public void setUnit(final String value) {
        assert isAccessAllowed();
        applyUnit(value);
    }

    /*!
     * \brief Apply changes to the Unit property of this Object.
     */
    protected void applyUnit(final String value) {
        assert isAccessAllowed();
        assert AssertionUtil.check(value != null);
        // Same ordering as applyName. A null unit fails at the equals call when assertions are
        // off.
        if (!value.equals(unit)) {
            String oldValue = unit;
            unit = value;
            onUnitChanged(oldValue);
            if (unitListeners != null) {
                ListenerSet listeners = (ListenerSet) unitListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getUnitParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Unit property of this Object.
     */
    protected void onUnitChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Unit property of this Object.
     */
    public void addUnitListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (unitListeners == null) {
            unitListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) unitListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            unitListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Unit property of this Object.
     */
    public void removeUnitListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(unitListeners != null);
        if (unitListeners != null) {
            ListenerSet listeners = (ListenerSet) unitListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    unitListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Enabled property of this Object
     */
    public BoolParameterRef getEnabledParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getEnabledProperty());
    }

    /*!
     * \brief The Enabled property of this Object
     */
    public boolean isEnabled() {
        assert isAccessAllowed();
        return enabled;
    }

    /*!
     * \brief Set the value of the Enabled property of this Object
     */
    public void setEnabled(final boolean value) {
        assert isAccessAllowed();
        applyEnabled(value);
    }

    /*!
     * \brief Apply changes to the Enabled property of this Object.
     */
    protected void applyEnabled(final boolean value) {
        assert isAccessAllowed();
        // For booleans, only a real flip notifies listeners. Setting true on an already-true flag
        // does nothing.
        if (value != enabled) {
            boolean oldValue = enabled;
            // Assign first, then call the hook, then notify listeners; the same order is used by
            // every boolean property below.
            enabled = value;
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getEnabledParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Enabled property of this Object.
     */
    protected void onEnabledChanged(final boolean oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Enabled property of this Object.
     */
    public void addEnabledListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Enabled property of this Object.
     */
    public void removeEnabledListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Active property of this Object
     */
    public BoolParameterRef getActiveParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getActiveProperty());
    }

    /*!
     * \brief The Active property of this Object
     */
    public boolean isActive() {
        assert isAccessAllowed();
        return active;
    }

    /*!
     * \brief Set the value of the Active property of this Object
     */
    public void setActive(final boolean value) {
        assert isAccessAllowed();
        applyActive(value);
    }

    /*!
     * \brief Apply changes to the Active property of this Object.
     */
    protected void applyActive(final boolean value) {
        assert isAccessAllowed();
        // Only a real flip of active triggers the hook and this instance's listeners.
        if (value != active) {
            boolean oldValue = active;
            active = value;
            onActiveChanged(oldValue);
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getActiveParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Active property of this Object.
     */
    protected void onActiveChanged(final boolean oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Active property of this Object.
     */
    public void addActiveListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (activeListeners == null) {
            activeListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Active property of this Object.
     */
    public void removeActiveListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(activeListeners != null);
        if (activeListeners != null) {
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Visible property of this Object
     */
    public BoolParameterRef getVisibleParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getVisibleProperty());
    }

    /*!
     * \brief The Visible property of this Object
     */
    public boolean isVisible() {
        assert isAccessAllowed();
        return visible;
    }

    /*!
     * \brief Set the value of the Visible property of this Object
     */
    public void setVisible(final boolean value) {
        assert isAccessAllowed();
        applyVisible(value);
    }

    /*!
     * \brief Apply changes to the Visible property of this Object.
     */
    protected void applyVisible(final boolean value) {
        assert isAccessAllowed();
        // Only a real flip of visible triggers the hook and this instance's listeners.
        if (value != visible) {
            boolean oldValue = visible;
            visible = value;
            onVisibleChanged(oldValue);
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getVisibleParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Visible property of this Object.
     */
    protected void onVisibleChanged(final boolean oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Visible property of this Object.
     */
    public void addVisibleListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (visibleListeners == null) {
            visibleListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Visible property of this Object.
     */
    public void removeVisibleListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(visibleListeners != null);
        if (visibleListeners != null) {
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    visibleListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Locked property of this Object
     */
    public BoolParameterRef getLockedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getLockedProperty());
    }

    /*!
     * \brief The Locked property of this Object
     */
    public boolean isLocked() {
        assert isAccessAllowed();
        return locked;
    }

    /*!
     * \brief Set the value of the Locked property of this Object
     */
    public void setLocked(final boolean value) {
        assert isAccessAllowed();
        applyLocked(value);
    }

    /*!
     * \brief Apply changes to the Locked property of this Object.
     */
    protected void applyLocked(final boolean value) {
        assert isAccessAllowed();
        // Only a real flip of locked triggers the hook and this instance's listeners.
        if (value != locked) {
            boolean oldValue = locked;
            locked = value;
            onLockedChanged(oldValue);
            if (lockedListeners != null) {
                ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getLockedParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Locked property of this Object.
     */
    protected void onLockedChanged(final boolean oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Locked property of this Object.
     */
    public void addLockedListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (lockedListeners == null) {
            lockedListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            lockedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Locked property of this Object.
     */
    public void removeLockedListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(lockedListeners != null);
        if (lockedListeners != null) {
            ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Pinned property of this Object
     */
    public BoolParameterRef getPinnedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getPinnedProperty());
    }

    /*!
     * \brief The Pinned property of this Object
     */
    public boolean isPinned() {
        assert isAccessAllowed();
        return pinned;
    }

    /*!
     * \brief Set the value of the Pinned property of this Object
     */
    public void setPinned(final boolean value) {
        assert isAccessAllowed();
        applyPinned(value);
    }

    /*!
     * \brief Apply changes to the Pinned property of this Object.
     */
    protected void applyPinned(final boolean value) {
        assert isAccessAllowed();
        // Only a real flip of pinned triggers the hook and this instance's listeners.
        if (value != pinned) {
            boolean oldValue = pinned;
            pinned = value;
            onPinnedChanged(oldValue);
            if (pinnedListeners != null) {
                ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getPinnedParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Pinned property of this Object.
     */
    protected void onPinnedChanged(final boolean oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Pinned property of this Object.
     */
    public void addPinnedListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (pinnedListeners == null) {
            pinnedListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            pinnedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Pinned property of this Object.
     */
    public void removePinnedListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(pinnedListeners != null);
        if (pinnedListeners != null) {
            ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    pinnedListeners.remove(this);
                }
            }
        }
    }

    /*!
     * \brief The Parameter for the Muted property of this Object
     */
    public BoolParameterRef getMutedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getMutedProperty());
    }

    /*!
     * \brief The Muted property of this Object
     */
    public boolean isMuted() {
        assert isAccessAllowed();
        return muted;
    }

    /*!
     * \brief Set the value of the Muted property of this Object
     */
    public void setMuted(final boolean value) {
        assert isAccessAllowed();
        applyMuted(value);
    }

    /*!
     * \brief Apply changes to the Muted property of this Object.
     */
    protected void applyMuted(final boolean value) {
        assert isAccessAllowed();
        // Only a real flip of muted triggers the hook and this instance's listeners.
        if (value != muted) {
            boolean oldValue = muted;
            muted = value;
            onMutedChanged(oldValue);
            if (mutedListeners != null) {
                ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getMutedParameter(), value, oldValue);
                }
            }
        }
    }

    /*!
     * \brief Notification callback for changes to the Muted property of this Object.
     */
    protected void onMutedChanged(final boolean oldValue) {
        assert isAccessAllowed();
    }

    /*!
     * \brief Add a change listener for the Muted property of this Object.
     */
    public void addMutedListener(final ValueListener listener) {
        assert AssertionUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertionUtil.check(!isDisposed());

        if (mutedListeners == null) {
            mutedListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            mutedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /*!
     * \brief Remove a change listener for the Muted property of this Object.
     */
    public void removeMutedListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionUtil.check(mutedListeners != null);
        if (mutedListeners != null) {
            ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    mutedListeners.remove(this);
                }
            }
        }
    }

    @Override
    public ParameterType9 getParameterType() {
        return getDescriptor();
    }

    @Override
    public Container getContainer() {
        // Container, owner, owner node, owner item and parent node all resolve to the host, so
        // they change together when getHost changes.
        return getHost();
    }

    @Override
    public ObjectDescriptor getObjectDescriptor() {
        return getDescriptor();
    }

    @Override
    public ModelObject getOwner() {
        return getHost();
    }

    @Override
    public TypeDescriptor getTypeDescriptor() {
        return getDescriptor();
    }

    @Override
    public ModelNode getOwnerNode() {
        return getHost();
    }

    @Override
    public TrackOrGroup getTrackOrGroup() {
        return getDescriptor();
    }

    @Override
    public ModelItem getOwnerItem() {
        return getHost();
    }

    @Override
    public AbstractNode getParentNode() {
        return getHost();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        return super.clone();
    }

    // Listener sets are shared by all instances, keyed by the owning object and created on demand.
    private static HashMap nameListeners;
    /**
     * Strings start empty rather than null, so the equality checks compare against a value until
     * initialize or a setter replaces it.
     */
    protected String name = "";
    private static HashMap labelListeners;
    protected String label = "";
    private static HashMap descriptionListeners;
    protected String description = "";
    private static HashMap indexListeners;
    /**
     * The index starts at 0 and every flag starts false until initialize runs.
     */
    protected int index = 0;
    private static HashMap unitListeners;
    protected String unit = "";
    private static HashMap enabledListeners;
    protected boolean enabled = false;
    private static HashMap activeListeners;
    protected boolean active = false;
    private static HashMap visibleListeners;
    protected boolean visible = false;
    private static HashMap lockedListeners;
    protected boolean locked = false;
    private static HashMap pinnedListeners;
    protected boolean pinned = false;
    private static HashMap mutedListeners;
    protected boolean muted = false;
}

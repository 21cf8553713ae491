/*
 * Holds ten parameter properties (four strings, four ints and two doubles) and tells per-property
 * listeners when a setter changes one of them. Each setter checks access and hands off to an apply
 * method. The apply method compares the new value with the stored one, stores it, calls an
 * overridable hook with the old value, and then fires this instance's ListenerSet for that
 * property with a view or event built through createContainer. Listener sets live in ten static
 * HashMaps that every instance shares, keyed by instance. Each map is created on the first add and
 * has this instance's entries removed by dispose. Subclasses supply createType and must override
 * createContainer, because the base version throws and the view and event factories and several
 * accessors go through it.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.HashMap;

import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ParameterSource6;
import unnamed.ListenerSet;
import unnamed.ValueListener;

/**
 * The base class for parameters.
 */
public abstract class ParameterBase3 extends MetadataNode implements ParameterSource6
{
    /**
     * Default constructor.
     */
    protected ParameterBase3()
    {
    }

    /**
     * Initializes this node.
     */
    protected final void init(String name, String displayName, String unit, String format, int precision,
        int value, double scaledValue, int modValue, int index, double normalizedValue)
    {
        // Assigns all ten fields directly and bypasses the apply methods, so no hook or listener
        // runs and no null or equality check is made. The method is final, so subclasses cannot
        // change this setup path.
        this.name = name;
        this.displayName = displayName;
        this.unit = unit;
        this.format = format;
        this.precision = precision;
        this.value = value;
        this.scaledValue = scaledValue;
        this.modValue = modValue;
        this.index = index;
        this.normalizedValue = normalizedValue;
    }

    /**
     * Removes this instance's entry from each of the ten static listener maps before superclass
     * disposal. The maps are static and hold their keys strongly, so without these removals they
     * would keep this instance and its listeners reachable after disposal. A map that no instance
     * ever registered into is still null and is skipped.
     */
    @Override
    public void dispose()
    {
        // This check runs only when JVM assertions are enabled. With assertions off, a second
        // dispose finds no entries to remove, since HashMap.remove on an absent key does nothing.
        assert(DebugCheck.check(!isDisposed()));
        if (nameListeners != null) {
            nameListeners.remove(this);
        }
        if (displayNameListeners != null) {
            displayNameListeners.remove(this);
        }
        if (unitListeners != null) {
            unitListeners.remove(this);
        }
        if (formatListeners != null) {
            formatListeners.remove(this);
        }
        if (precisionListeners != null) {
            precisionListeners.remove(this);
        }
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (scaledValueListeners != null) {
            scaledValueListeners.remove(this);
        }
        if (modValueListeners != null) {
            modValueListeners.remove(this);
        }
        if (indexListeners != null) {
            indexListeners.remove(this);
        }
        if (normalizedValueListeners != null) {
            normalizedValueListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * getContainer, getNode, getDefinition, getFactory, getAbstractNode and clone all return this
     * result, so the Parameter3 it returns must be assignable to each of those return types.
     */
    public abstract Parameter3 createType();

    /**
     * The base version always throws IllegalStateException. A subclass must override it before any
     * create*View or create*Event call, any apply call that reaches registered listeners, or
     * getParameterType, getSource, getHandle, getTrackOrGroup or getParameterSource.
     */
    public ParameterType3 createContainer()
    {
        throw new IllegalStateException();
    }

    /**
     * Pairs this instance with the name property taken from createContainer. applyName builds a
     * new view for each notification it sends, not a cached one.
     */
    public com.drarovan.ramona.core.NameView createNameView()
    {
        assert(isAccessAllowed());
        return new com.drarovan.ramona.core.NameView(this, createContainer().getNameProperty());
    }

    public String getName()
    {
        assert(isAccessAllowed());
        return name;
    }

    public void setName(String name)
    {
        assert(isAccessAllowed());
        // setName does only an access check and passes the name on, so a subclass that overrides
        // applyName changes what setName does.
        applyName(name);
    }

    /**
     * Applies name.
     */
    protected void applyName(String name)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(name != null));
        // The change test uses equals, so setting a string equal to the current one does nothing:
        // no hook and no listeners. When assertions are disabled the null check above is not
        // evaluated, and a null name throws NullPointerException here.
        if (!name.equals(this.name)) {
            String oldName = this.name;
            // The field is written before the hook and the listeners run. They therefore see
            // getName() return the new value while getting the old one as an argument.
            this.name = name;
            fireNameChanged(oldName);
            // Listeners are looked up at fire time. If the map was never created, or holds no set
            // for this instance, nothing is notified. For example, renaming from "gain" to "level"
            // with one listener registered calls fireValueChanged(view, "level", "gain") on that
            // instance's set.
            if (nameListeners != null) {
                ListenerSet listeners = (ListenerSet) nameListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createNameView(), name, oldName);
                }
            }
        }
    }

    /**
     * Fires name changed.
     */
    protected void fireNameChanged(String oldName)
    {
        // This is an empty hook in the base class, run after the field changes and before any
        // listener. Overriding it lets a subclass react to the change without registering a
        // listener.
        assert(isAccessAllowed());
    }

    public void addNameListener(ValueListener listener)
    {
        // Null listeners and registration on a disposed instance are caught only when assertions
        // are enabled.
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
        // The map is static, so the first registration by any instance creates it for all of them.
        // Later instances reuse it.
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        // This instance's set is created on its own first registration and stored under this
        // instance as the key.
        if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNameListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        // Asserts that some listener was added before. With assertions off, removing when nothing
        // was ever registered falls through the null checks below and does nothing.
        assert(DebugCheck.check(nameListeners != null));
        if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // When the last listener leaves, the entry is dropped so the map no longer holds
                // this instance. The next add then starts a new set. The outer map itself is never
                // released.
                if (listeners.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }
    }

    /**
     * Listener sets keyed by instance, created on first registration.
     */
    private static HashMap nameListeners;

    /**
     * Built like createNameView but over the display-name property. It throws unless
     * createContainer is overridden.
     */
    public com.drarovan.ramona.core.NameView createDisplayNameView()
    {
        assert(isAccessAllowed());
        return new com.drarovan.ramona.core.NameView(this, createContainer().getDisplayNameProperty());
    }

    public String getDisplayName()
    {
        assert(isAccessAllowed());
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        assert(isAccessAllowed());
        applyDisplayName(displayName);
    }

    /**
     * Applies display name.
     */
    protected void applyDisplayName(String displayName)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(displayName != null));
        // Follows the same rule as applyName: an equal string fires nothing, a null argument fails
        // at equals when assertions are off, and the hook runs before listeners receive (view,
        // new, old).
        if (!displayName.equals(this.displayName)) {
            String oldDisplayName = this.displayName;
            this.displayName = displayName;
            fireDisplayNameChanged(oldDisplayName);
            // A missing map or set just skips notification; the stored value has already changed
            // by this point.
            if (displayNameListeners != null) {
                ListenerSet listeners = (ListenerSet) displayNameListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createDisplayNameView(), displayName, oldDisplayName);
                }
            }
        }
    }

    /**
     * Fires display name changed.
     */
    protected void fireDisplayNameChanged(String oldDisplayName)
    {
        assert(isAccessAllowed());
    }

    public void addDisplayNameListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
        // Lazy creation works as for names. This map is separate, so name listeners never hear
        // display-name changes.
        if (displayNameListeners == null) {
            displayNameListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) displayNameListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            displayNameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDisplayNameListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        // Removal from an instance with no registrations is a silent no-op once assertions are
        // off.
        assert(DebugCheck.check(displayNameListeners != null));
        if (displayNameListeners != null) {
            ListenerSet listeners = (ListenerSet) displayNameListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    displayNameListeners.remove(this);
                }
            }
        }
    }
    /**
     * This static map is shared by every instance of every subclass, with entries keyed by
     * instance. dispose clears this instance's entry.
     */
    private static HashMap displayNameListeners;

    /**
     * The unit property also notifies through a NameView built from createContainer.
     */
    public com.drarovan.ramona.core.NameView createUnitView()
    {
        assert(isAccessAllowed());
        return new com.drarovan.ramona.core.NameView(this, createContainer().getUnitProperty());
    }

    public String getUnit()
    {
        assert(isAccessAllowed());
        return unit;
    }

    public void setUnit(String unit)
    {
        assert(isAccessAllowed());
        applyUnit(unit);
    }

    /**
     * Applies unit.
     */
    protected void applyUnit(String unit)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(unit != null));
        // The change test uses string equality. A value equal to the current unit leaves the
        // field, hook and listeners untouched.
        if (!unit.equals(this.unit)) {
            String oldUnit = this.unit;
            this.unit = unit;
            fireUnitChanged(oldUnit);
            if (unitListeners != null) {
                ListenerSet listeners = (ListenerSet) unitListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createUnitView(), unit, oldUnit);
                }
            }
        }
    }

    /**
     * Fires unit changed.
     */
    protected void fireUnitChanged(String oldUnit)
    {
        assert(isAccessAllowed());
    }

    public void addUnitListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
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

    public void removeUnitListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(unitListeners != null));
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
    /**
     * Holds the unit listener sets for all instances. It is created on the first addUnitListener
     * call from any instance.
     */
    private static HashMap unitListeners;

    public com.drarovan.ramona.core.NameView createFormatView()
    {
        assert(isAccessAllowed());
        // The format property notifies with a NameView like the other string properties.
        return new com.drarovan.ramona.core.NameView(this, createContainer().getFormatProperty());
    }

    public String getFormat()
    {
        assert(isAccessAllowed());
        return format;
    }

    public void setFormat(String format)
    {
        assert(isAccessAllowed());
        applyFormat(format);
    }

    /**
     * Applies format.
     */
    protected void applyFormat(String format)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(format != null));
        // An equal format string does nothing. Otherwise the field is set, fireFormatChanged gets
        // the old string, and then any registered set is fired.
        if (!format.equals(this.format)) {
            String oldFormat = this.format;
            this.format = format;
            fireFormatChanged(oldFormat);
            if (formatListeners != null) {
                ListenerSet listeners = (ListenerSet) formatListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createFormatView(), format, oldFormat);
                }
            }
        }
    }

    /**
     * Fires format changed.
     */
    protected void fireFormatChanged(String oldFormat)
    {
        assert(isAccessAllowed());
    }

    public void addFormatListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
        if (formatListeners == null) {
            formatListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) formatListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            formatListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeFormatListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(formatListeners != null));
        if (formatListeners != null) {
            ListenerSet listeners = (ListenerSet) formatListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    formatListeners.remove(this);
                }
            }
        }
    }
    /**
     * Holds the format listener sets, keyed by instance and emptied per instance by dispose or by
     * removing the last listener.
     */
    private static HashMap formatListeners;

    /**
     * The int properties pass an Event instead of a NameView to their listeners. Like the views, a
     * new one is built from createContainer for each notification.
     */
    public com.drarovan.ramona.core.Event createPrecisionEvent()
    {
        assert(isAccessAllowed());
        return new com.drarovan.ramona.core.Event(this, createContainer().getPrecisionProperty());
    }

    public int getPrecision()
    {
        assert(isAccessAllowed());
        return precision;
    }

    public void setPrecision(int precision)
    {
        assert(isAccessAllowed());
        assert(isAccessAllowed());
        applyPrecision(Math.min(Math.max(precision, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Applies precision.
     */
    protected void applyPrecision(int precision)
    {
        assert(DebugCheck.check(precision >= Integer.MIN_VALUE));
        assert(DebugCheck.check(precision <= Integer.MAX_VALUE));
        assert(isAccessAllowed());
        // Uses a plain int comparison. Setting 3 when precision is already 3 fires nothing. Going
        // from 2 to 3 calls firePrecisionChanged(2) and then fireValueChanged(event, 3, 2) on this
        // instance's set, if one exists.
        if (precision != this.precision) {
            int oldPrecision = this.precision;
            this.precision = precision;
            firePrecisionChanged(oldPrecision);
            if (precisionListeners != null) {
                ListenerSet listeners = (ListenerSet) precisionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createPrecisionEvent(), precision, oldPrecision);
                }
            }
        }
    }

    /**
     * Fires precision changed.
     */
    protected void firePrecisionChanged(int oldPrecision)
    {
        assert(isAccessAllowed());
    }

    public void addPrecisionListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
        if (precisionListeners == null) {
            precisionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) precisionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            precisionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removePrecisionListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(precisionListeners != null));
        if (precisionListeners != null) {
            ListenerSet listeners = (ListenerSet) precisionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    precisionListeners.remove(this);
                }
            }
        }
    }
    /**
     * Holds the precision listener sets, created on the first addPrecisionListener call from any
     * instance.
     */
    private static HashMap precisionListeners;

    public com.drarovan.ramona.core.Event createValueEvent()
    {
        assert(isAccessAllowed());
        // Pairs this instance with the value property from createContainer, so it throws when that
        // method is not overridden.
        return new com.drarovan.ramona.core.Event(this, createContainer().getValueProperty());
    }

    public int getValue()
    {
        assert(isAccessAllowed());
        return value;
    }

    public void setValue(int value)
    {
        assert(isAccessAllowed());
        assert(isAccessAllowed());
        applyValue(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Applies value.
     */
    protected void applyValue(int value)
    {
        assert(DebugCheck.check(value >= Integer.MIN_VALUE));
        assert(DebugCheck.check(value <= Integer.MAX_VALUE));
        assert(isAccessAllowed());
        // Going from 0 to 5 stores 5, calls the hook with 0, then notifies listeners with (event,
        // 5, 0). Setting 5 again does nothing.
        if (value != this.value) {
            int oldValue = this.value;
            this.value = value;
            // This protected hook takes only the old int. It is a separate method from
            // ListenerSet.fireValueChanged called below, which takes the event and both values.
            fireValueChanged(oldValue);
            if (valueListeners != null) {
                ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createValueEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * Fires value changed.
     */
    protected void fireValueChanged(int oldValue)
    {
        assert(isAccessAllowed());
    }

    public void addValueListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeValueListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(valueListeners != null));
        if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }
    /**
     * Holds the value listener sets for all instances, keyed by instance.
     */
    private static HashMap valueListeners;

    public com.drarovan.ramona.core.DoubleParameterView createScaledValueView()
    {
        assert(isAccessAllowed());
        // The double properties notify with a DoubleParameterView instead of a NameView or Event.
        return new com.drarovan.ramona.core.DoubleParameterView(this, createContainer().getScaledValueProperty());
    }

    public double getScaledValue()
    {
        assert(isAccessAllowed());
        return scaledValue;
    }

    public void setScaledValue(double scaledValue)
    {
        assert(isAccessAllowed());
        assert(isAccessAllowed());
        applyScaledValue(scaledValue);
    }

    /**
     * Applies scaled value.
     */
    protected void applyScaledValue(double scaledValue)
    {
        assert(isAccessAllowed());
        // Compared with !=, so 0.0 and -0.0 count as equal and nothing fires between them. NaN
        // never equals itself, so setting NaN over NaN runs the hook and the listeners every time.
        if (scaledValue != this.scaledValue) {
            double oldScaledValue = this.scaledValue;
            this.scaledValue = scaledValue;
            fireScaledValueChanged(oldScaledValue);
            if (scaledValueListeners != null) {
                ListenerSet listeners = (ListenerSet) scaledValueListeners.get(this);
                if (listeners != null) {
                    listeners
                        .fireValueChanged(createScaledValueView(), scaledValue, oldScaledValue);
                }
            }
        }
    }

    /**
     * Fires scaled value changed.
     */
    protected void fireScaledValueChanged(double oldScaledValue)
    {
        assert(isAccessAllowed());
    }

    public void addScaledValueListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
        if (scaledValueListeners == null) {
            scaledValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) scaledValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            scaledValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeScaledValueListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(scaledValueListeners != null));
        if (scaledValueListeners != null) {
            ListenerSet listeners = (ListenerSet) scaledValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    scaledValueListeners.remove(this);
                }
            }
        }
    }
    /**
     * Holds the scaled-value listener sets, keyed by instance and cleared per instance by dispose.
     */
    private static HashMap scaledValueListeners;

    public com.drarovan.ramona.core.Event createModValueEvent()
    {
        assert(isAccessAllowed());
        // Built from createContainer's modulated-value property. The listener path is the same as
        // for the other int properties.
        return new com.drarovan.ramona.core.Event(this, createContainer().getModValueProperty());
    }

    public int getModValue()
    {
        assert(isAccessAllowed());
        return modValue;
    }

    public void setModValue(int modValue)
    {
        assert(isAccessAllowed());
        assert(isAccessAllowed());
        applyModValue(Math.min(Math.max(modValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Applies modulated value.
     */
    protected void applyModValue(int modValue)
    {
        assert(DebugCheck.check(modValue >= Integer.MIN_VALUE));
        assert(DebugCheck.check(modValue <= Integer.MAX_VALUE));
        assert(isAccessAllowed());
        // A change from 4 to 7 runs fireModValueChanged(4), then fireValueChanged(event, 7, 4) on
        // this instance's set. An unchanged value does nothing.
        if (modValue != this.modValue) {
            int oldModValue = this.modValue;
            this.modValue = modValue;
            fireModValueChanged(oldModValue);
            if (modValueListeners != null) {
                ListenerSet listeners = (ListenerSet) modValueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createModValueEvent(), modValue, oldModValue);
                }
            }
        }
    }

    /**
     * Fires modulated value changed.
     */
    protected void fireModValueChanged(int oldModValue)
    {
        assert(isAccessAllowed());
    }

    public void addModValueListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
        if (modValueListeners == null) {
            modValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) modValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeModValueListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(modValueListeners != null));
        if (modValueListeners != null) {
            ListenerSet listeners = (ListenerSet) modValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    modValueListeners.remove(this);
                }
            }
        }
    }
    /**
     * Holds the modulated-value listener sets, created on the first registration from any
     * instance.
     */
    private static HashMap modValueListeners;

    public com.drarovan.ramona.core.Event createIndexEvent()
    {
        assert(isAccessAllowed());
        // Pairs this instance with the index property from createContainer.
        return new com.drarovan.ramona.core.Event(this, createContainer().getIndexProperty());
    }

    public int getIndex()
    {
        assert(isAccessAllowed());
        return index;
    }

    public void setIndex(int index)
    {
        assert(isAccessAllowed());
        assert(isAccessAllowed());
        applyIndex(Math.min(Math.max(index, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Applies index.
     */
    protected void applyIndex(int index)
    {
        assert(DebugCheck.check(index >= Integer.MIN_VALUE));
        assert(DebugCheck.check(index <= Integer.MAX_VALUE));
        assert(isAccessAllowed());
        // A change from 1 to 2 stores 2, runs fireIndexChanged(1), then notifies listeners with
        // (event, 2, 1). Equal values are ignored.
        if (index != this.index) {
            int oldIndex = this.index;
            this.index = index;
            fireIndexChanged(oldIndex);
            if (indexListeners != null) {
                ListenerSet listeners = (ListenerSet) indexListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createIndexEvent(), index, oldIndex);
                }
            }
        }
    }

    /**
     * Fires index changed.
     */
    protected void fireIndexChanged(int oldIndex)
    {
        assert(isAccessAllowed());
    }

    public void addIndexListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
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

    public void removeIndexListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(indexListeners != null));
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
    /**
     * Holds the index listener sets for all instances, keyed by instance.
     */
    private static HashMap indexListeners;

    public com.drarovan.ramona.core.DoubleParameterView createNormalizedValueView()
    {
        assert(isAccessAllowed());
        // The normalized value notifies with a DoubleParameterView, like the scaled value.
        return new com.drarovan.ramona.core.DoubleParameterView(this, createContainer()
            .getNormalizedValueProperty());
    }

    public double getNormalizedValue()
    {
        assert(isAccessAllowed());
        return normalizedValue;
    }

    public void setNormalizedValue(double normalizedValue)
    {
        assert(isAccessAllowed());
        assert(isAccessAllowed());
        applyNormalizedValue(normalizedValue);
    }

    /**
     * Applies normalized value.
     */
    protected void applyNormalizedValue(double normalizedValue)
    {
        assert(isAccessAllowed());
        // Uses the same double comparison as the scaled value: zeros of either sign count as
        // equal, and NaN always counts as a change.
        if (normalizedValue != this.normalizedValue) {
            double oldNormalizedValue = this.normalizedValue;
            this.normalizedValue = normalizedValue;
            fireNormalizedValueChanged(oldNormalizedValue);
            if (normalizedValueListeners != null) {
                ListenerSet listeners = (ListenerSet) normalizedValueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createNormalizedValueView(), normalizedValue,
                        oldNormalizedValue);
                }
            }
        }
    }

    /**
     * Fires normalized value changed.
     */
    protected void fireNormalizedValueChanged(double oldNormalizedValue)
    {
        assert(isAccessAllowed());
    }

    public void addNormalizedValueListener(ValueListener listener)
    {
        assert(DebugCheck.check(listener != null));
        assert(isAccessAllowed());
        assert(DebugCheck.check(!isDisposed()));
        if (normalizedValueListeners == null) {
            normalizedValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) normalizedValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            normalizedValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNormalizedValueListener(ValueListener listener)
    {
        assert(isAccessAllowed());
        assert(DebugCheck.check(normalizedValueListeners != null));
        if (normalizedValueListeners != null) {
            ListenerSet listeners = (ListenerSet) normalizedValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    normalizedValueListeners.remove(this);
                }
            }
        }
    }
    /**
     * Holds the normalized-value listener sets. This is the last of the ten maps that dispose
     * walks.
     */
    private static HashMap normalizedValueListeners;

    /**
     * This accessor and getSource, getHandle, getTrackOrGroup and getParameterSource all forward
     * to createContainer. They throw unless a subclass overrides it, and they return whatever that
     * override returns on each call.
     */
    @Override
    public ParameterType9 getParameterType()
    {
        return createContainer();
    }

    /**
     * This accessor and getNode, getDefinition, getFactory and getAbstractNode all forward to the
     * subclass's createType, so each call returns whatever createType builds.
     */
    @Override
    public com.drarovan.ramona.core.Container getContainer()
    {
        return createType();
    }

    @Override
    public MetadataSource getSource()
    {
        return createContainer();
    }

    @Override
    public MetadataNode getNode()
    {
        return createType();
    }

    @Override
    public MetadataHandle getHandle()
    {
        return createContainer();
    }

    @Override
    public MetadataDefinition getDefinition()
    {
        return createType();
    }

    @Override
    public TrackOrGroup getTrackOrGroup()
    {
        return createContainer();
    }

    @Override
    public MetadataFactory getFactory()
    {
        return createType();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getAbstractNode()
    {
        return createType();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return createContainer();
    }

    /**
     * Delegates to createType instead of Object.clone, so no Cloneable check or field copy happens
     * here.
     */
    @Override
    public Object clone()
    {
        return createType();
    }

    /**
     * The name.
     */
    protected String name = "";

    /**
     * The display name.
     */
    protected String displayName = "";

    /**
     * The unit.
     */
    protected String unit = "";

    /**
     * The value format.
     */
    protected String format = "";

    /**
     * The precision.
     */
    protected int precision = 0;

    /**
     * The parameter value.
     */
    protected int value = 0;

    /**
     * The scaled value.
     */
    protected double scaledValue = 0;

    /**
     * The modulated value.
     */
    protected int modValue = 0;

    /**
     * The index.
     */
    protected int index = 0;

    /**
     * The normalized value.
     */
    protected double normalizedValue = 0;

}

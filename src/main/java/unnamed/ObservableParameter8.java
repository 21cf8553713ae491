/*
 * Holds eleven editable attributes of a parameter (nine strings, one boolean and one int) and runs
 * each through the same pipeline. A final public setter calls a protected apply hook, which calls
 * a protected set...Value method. That method skips equal values, records the change against the
 * owner's matching property, stores the new value, runs an on...Changed hook with the old value
 * and then notifies listeners. Listeners live in static maps shared by all instances and keyed by
 * the instance; each map is created on the first add, and an instance's entry is dropped when its
 * last listener goes or on dispose. In this class getOwner throws, so any setter that changes a
 * value, every ...Ref getter and the owner-based accessors depend on a subclass overriding it.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModelProvider;
import com.drarovan.ramona.core.NameView;

/**
 * Subclasses must supply createModel, and they need to override getOwner before any attribute
 * change can be recorded or any ...Ref built.
 */
public abstract class ObservableParameter8
    extends CopyableTarget
    implements Named2
{
    /**
     * Leaves every field at its initializer until initialize or a setter changes it.
     */
    protected ObservableParameter8()
    {
    }

    /**
     * Assigns six attributes directly and never touches set...Value, so no change is recorded, no
     * on...Changed hook runs and no listener fires. getOwner is not called, so this works even
     * where getOwner still throws. Description, format, suffix, prefix and order keep their field
     * initializers. The arguments are stored as given, so a null passed here lands in the field
     * even though set...Value asserts non-null.
     */
    protected final void initialize(final String name, final String displayName, final String unit,
        final String category, final String hint, final boolean enabled)
    {
        this.name = name;
        this.displayName = displayName;
        this.unit = unit;
        this.category = category;
        this.hint = hint;
        this.enabled = enabled;
    }

    @Override
    public void dispose()
    {
        // A second dispose fails this assertion when assertions are enabled.
        assert Preconditions.check (!isDisposed());
        // Each map is static and shared, so only this instance's entry is removed and the map
        // stays in place for other instances. A null map means no instance has ever added that
        // kind of listener.
        if (nameListeners != null)
        {
            nameListeners.remove(this);
        }
        if (displayNameListeners != null)
        {
            displayNameListeners.remove(this);
        }
        if (descriptionListeners != null)
        {
            descriptionListeners.remove(this);
        }
        if (unitListeners != null)
        {
            unitListeners.remove(this);
        }
        if (categoryListeners != null)
        {
            categoryListeners.remove(this);
        }
        if (hintListeners != null)
        {
            hintListeners.remove(this);
        }
        if (formatListeners != null)
        {
            formatListeners.remove(this);
        }
        if (suffixListeners != null)
        {
            suffixListeners.remove(this);
        }
        if (prefixListeners != null)
        {
            prefixListeners.remove(this);
        }
        if (enabledListeners != null)
        {
            enabledListeners.remove(this);
        }
        if (orderListeners != null)
        {
            orderListeners.remove(this);
        }
        // This instance's listener entries in all eleven maps are cleared first, and the inherited
        // disposal runs after them.
        super.dispose();
    }

    /**
     * getModelProvider, getModelNode, getRouting and clone all delegate here, so each of their
     * calls runs this method again rather than reusing a stored result.
     */
    public abstract CoreHandle createModel();

    /**
     * The base version always throws IllegalStateException. recordChange arguments, every ...Ref
     * getter, and getOwnerRef, getSettings and getContext all go through this method, so each of
     * them fails until a subclass overrides it.
     */
    public HandleProvider getOwner()
    {
        throw new IllegalStateException();
    }

    /**
     * Pairs this instance with the owner's name property. setNameValue builds a fresh one every
     * time it notifies listeners.
     */
    public NameView getNameRef()
    {
        assert isAccessible();
        return new NameView(this, getOwner().nameProperty());
    }

    @Override
    public String getName()
    {
        assert isAccessible();
        return name;
    }

    /**
     * Final, so every outside name change passes through applyName, which is the point where
     * subclasses can intervene.
     */
    @Override
    public final void setName(final String value)
    {
        assert isAccessible();
        applyName(value);
    }

    /**
     * Subclass hook between the public setter and the store. The base version passes the value
     * straight through, and an override can alter or veto it before setNameValue runs.
     */
    protected void applyName(final String value)
    {
        assert isAccessible();
        setNameValue(value);
    }

    /**
     * Core of the change pipeline, repeated in the same shape for every attribute below. Overrides
     * of applyName reach storage by calling this method.
     */
    protected void setNameValue(final String newValue)
    {
        assert isAccessible();
        // With assertions off, a null value throws NullPointerException at the equals call below,
        // so the field cannot become null through this path.
        assert Preconditions.check (newValue != null);
        // Equal values are a no-op: nothing is recorded, the hook is skipped and no listener
        // fires. For example, with name holding "a", setName("a") returns here.
        if (newValue.equals(name))
            return;
        // The change is recorded before the field is written, so recordChange runs while name
        // still holds the old value. If it throws, the field, the hook and the listeners are all
        // left untouched.
        recordChange(getOwner().nameProperty(), this, newValue);
        final String oldValue = name;
        name = newValue;
        // The hook runs before listeners are notified, so listeners see any state the hook
        // updated.
        onNameChanged(oldValue);
        if (nameListeners != null)
        {
            // The map holds raw values, hence the cast. A missing entry means this instance has no
            // name listeners, even if other instances have some.
            final ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if (listeners != null)
            {
                // Listeners get the ref, then the new value, then the old one. With name going
                // from "a" to "b", that is (ref, "b", "a").
                listeners.fireValueChanged(getNameRef(), newValue, oldValue);
            }
        }
    }

    /**
     * Empty in the base class. An override receives the previous value while the name field
     * already holds the new one.
     */
    protected void onNameChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addNameListener(final ValueListener listener)
    {
        // Each listener check also requires the instance to be accessible and not yet disposed.
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        // Lazily creates the shared map when any instance adds its first name listener.
        if (nameListeners == null)
        {
            nameListeners = new HashMap<>();
        }
        // Finds or creates this instance's set, so a second listener joins the existing set
        // instead of replacing it.
        ListenerSet listeners = (ListenerSet)nameListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNameListener(final ValueListener listener)
    {
        assert isAccessible();
        // Removing before any add fails this assertion. With assertions off the method just
        // returns.
        assert Preconditions.check (nameListeners != null);
        if (nameListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)nameListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            // Dropping the empty set keeps the shared map from holding entries for instances that
            // have no listeners; the next add recreates it.
            if (listeners.getListenerCount() == 0)
            {
                nameListeners.remove(this);
            }
        }
    }

    public NameView getDisplayNameRef()
    {
        assert isAccessible();
        // Same construction as getNameRef, keyed by the owner's display-name property.
        return new NameView(this, getOwner().displayNameProperty());
    }

    @Override
    public String getDisplayName()
    {
        assert isAccessible();
        return displayName;
    }

    /**
     * Final entry point; subclasses customise display-name changes through applyDisplayName.
     */
    public final void setDisplayName(final String value)
    {
        assert isAccessible();
        applyDisplayName(value);
    }

    protected void applyDisplayName(final String value)
    {
        assert isAccessible();
        setDisplayNameValue(value);
    }

    /**
     * Follows the order of setNameValue: equality check, recordChange while the old value is still
     * in place, store, hook, then notify.
     */
    protected void setDisplayNameValue(final String newValue)
    {
        assert isAccessible();
        // A null value throws at the equals call when assertions are off.
        assert Preconditions.check (newValue != null);
        if (newValue.equals(displayName))
            return;
        recordChange(getOwner().displayNameProperty(), this, newValue);
        final String oldValue = displayName;
        displayName = newValue;
        onDisplayNameChanged(oldValue);
        if (displayNameListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)displayNameListeners.get(this);
            if (listeners != null)
            {
                // A fresh display-name ref is built for each notification and is never cached.
                listeners.fireValueChanged(getDisplayNameRef(), newValue, oldValue);
            }
        }
    }

    protected void onDisplayNameChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addDisplayNameListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (displayNameListeners == null)
        {
            // Shared by all instances, like the name map.
            displayNameListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)displayNameListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            displayNameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDisplayNameListener(final ValueListener listener)
    {
        assert isAccessible();
        // A remove before any display-name listener was ever added trips this assertion; with
        // assertions off the method returns.
        assert Preconditions.check (displayNameListeners != null);
        if (displayNameListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)displayNameListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                displayNameListeners.remove(this);
            }
        }
    }

    public NameView getDescriptionRef()
    {
        assert isAccessible();
        // Keyed by the owner's description property.
        return new NameView(this, getOwner().descriptionProperty());
    }

    public String getDescription()
    {
        assert isAccessible();
        return description;
    }

    /**
     * Description is not set by initialize, so it changes only through this setter or a direct
     * field write in a subclass.
     */
    public final void setDescription(final String value)
    {
        assert isAccessible();
        applyDescription(value);
    }

    protected void applyDescription(final String value)
    {
        assert isAccessible();
        setDescriptionValue(value);
    }

    /**
     * Same pipeline as the other string attributes. Setting a value equal to the current
     * description returns before anything is recorded.
     */
    protected void setDescriptionValue(final String newValue)
    {
        assert isAccessible();
        assert Preconditions.check (newValue != null);
        if (newValue.equals(description))
            return;
        recordChange(getOwner().descriptionProperty(), this, newValue);
        final String oldValue = description;
        description = newValue;
        onDescriptionChanged(oldValue);
        if (descriptionListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
            if (listeners != null)
            {
                // Only listeners registered by this instance are notified, because the lookup is
                // keyed by this.
                listeners.fireValueChanged(getDescriptionRef(), newValue, oldValue);
            }
        }
    }

    protected void onDescriptionChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addDescriptionListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (descriptionListeners == null)
        {
            // Created on the first description listener of any instance.
            descriptionListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            descriptionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDescriptionListener(final ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check (descriptionListeners != null);
        if (descriptionListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
        if (listeners != null)
        {
            // When the last listener leaves, the entry is removed below so getListenerCount never
            // reports zero for a stored set.
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                descriptionListeners.remove(this);
            }
        }
    }

    public NameView getUnitRef()
    {
        assert isAccessible();
        // Keyed by the owner's unit property.
        return new NameView(this, getOwner().unitProperty());
    }

    public String getUnit()
    {
        assert isAccessible();
        return unit;
    }

    public final void setUnit(final String value)
    {
        assert isAccessible();
        applyUnit(value);
    }

    protected void applyUnit(final String value)
    {
        assert isAccessible();
        setUnitValue(value);
    }

    /**
     * Same pipeline as setNameValue. A changed unit is recorded, stored, passed to onUnitChanged
     * and then fired.
     */
    protected void setUnitValue(final String newValue)
    {
        assert isAccessible();
        assert Preconditions.check (newValue != null);
        if (newValue.equals(unit))
            return;
        // recordChange receives the owner's unit property, this instance and the new value, in
        // that order.
        recordChange(getOwner().unitProperty(), this, newValue);
        final String oldValue = unit;
        unit = newValue;
        onUnitChanged(oldValue);
        if (unitListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)unitListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(getUnitRef(), newValue, oldValue);
            }
        }
    }

    /**
     * Empty hook; an override sees the previous unit while the unit field holds the new one.
     */
    protected void onUnitChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addUnitListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (unitListeners == null)
        {
            // Created once and then shared; later adds from any instance reuse it.
            unitListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)unitListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            unitListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeUnitListener(final ValueListener listener)
    {
        assert isAccessible();
        // A remove before any unit listener was added trips this assertion.
        assert Preconditions.check (unitListeners != null);
        if (unitListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)unitListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                unitListeners.remove(this);
            }
        }
    }

    public NameView getCategoryRef()
    {
        assert isAccessible();
        // Keyed by the owner's category property.
        return new NameView(this, getOwner().categoryProperty());
    }

    public String getCategory()
    {
        assert isAccessible();
        return category;
    }

    public final void setCategory(final String value)
    {
        assert isAccessible();
        applyCategory(value);
    }

    protected void applyCategory(final String value)
    {
        assert isAccessible();
        setCategoryValue(value);
    }

    /**
     * Same pipeline. Category starts from initialize or its initializer, and equal values leave it
     * unchanged without notification.
     */
    protected void setCategoryValue(final String newValue)
    {
        assert isAccessible();
        assert Preconditions.check (newValue != null);
        if (newValue.equals(category))
            return;
        recordChange(getOwner().categoryProperty(), this, newValue);
        final String oldValue = category;
        category = newValue;
        onCategoryChanged(oldValue);
        if (categoryListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
            if (listeners != null)
            {
                // Notification follows the hook, so onCategoryChanged overrides run first.
                listeners.fireValueChanged(getCategoryRef(), newValue, oldValue);
            }
        }
    }

    protected void onCategoryChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addCategoryListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (categoryListeners == null)
        {
            // Lazily allocated on the first category listener.
            categoryListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            categoryListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeCategoryListener(final ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check (categoryListeners != null);
        if (categoryListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
        if (listeners != null)
        {
            // The entry is removed once empty, so a later addCategoryListener starts a new set.
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                categoryListeners.remove(this);
            }
        }
    }

    public NameView getHintRef()
    {
        assert isAccessible();
        // Keyed by the owner's hint property.
        return new NameView(this, getOwner().hintProperty());
    }

    @Override
    public String getHint()
    {
        assert isAccessible();
        return hint;
    }

    /**
     * Final, so subclasses adjust hint changes only through applyHint.
     */
    @Override
    public final void setHint(final String value)
    {
        assert isAccessible();
        applyHint(value);
    }

    protected void applyHint(final String value)
    {
        assert isAccessible();
        setHintValue(value);
    }

    /**
     * Same pipeline as the other string attributes, keyed by the hint property.
     */
    protected void setHintValue(final String newValue)
    {
        assert isAccessible();
        assert Preconditions.check (newValue != null);
        if (newValue.equals(hint))
            return;
        recordChange(getOwner().hintProperty(), this, newValue);
        final String oldValue = hint;
        hint = newValue;
        onHintChanged(oldValue);
        if (hintListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)hintListeners.get(this);
            if (listeners != null)
            {
                // A fresh hint ref is passed on each change.
                listeners.fireValueChanged(getHintRef(), newValue, oldValue);
            }
        }
    }

    protected void onHintChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addHintListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (hintListeners == null)
        {
            // Shared hint map, allocated on the first add.
            hintListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)hintListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            hintListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeHintListener(final ValueListener listener)
    {
        assert isAccessible();
        // A remove before any hint listener was added trips this assertion.
        assert Preconditions.check (hintListeners != null);
        if (hintListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)hintListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                hintListeners.remove(this);
            }
        }
    }

    public NameView getFormatRef()
    {
        assert isAccessible();
        // Keyed by the owner's format property.
        return new NameView(this, getOwner().formatProperty());
    }

    @Override
    public String getFormat()
    {
        assert isAccessible();
        return format;
    }

    @Override
    public final void setFormat(final String value)
    {
        assert isAccessible();
        applyFormat(value);
    }

    protected void applyFormat(final String value)
    {
        assert isAccessible();
        setFormatValue(value);
    }

    /**
     * Format is not set by initialize; after construction this method is the path by which it
     * changes through the setter.
     */
    protected void setFormatValue(final String newValue)
    {
        assert isAccessible();
        assert Preconditions.check (newValue != null);
        if (newValue.equals(format))
            return;
        recordChange(getOwner().formatProperty(), this, newValue);
        final String oldValue = format;
        format = newValue;
        onFormatChanged(oldValue);
        if (formatListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)formatListeners.get(this);
            if (listeners != null)
            {
                // Listeners get the format ref, then the new format, then the old one.
                listeners.fireValueChanged(getFormatRef(), newValue, oldValue);
            }
        }
    }

    protected void onFormatChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addFormatListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (formatListeners == null)
        {
            // Created on the first format listener of any instance.
            formatListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)formatListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            formatListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeFormatListener(final ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check (formatListeners != null);
        if (formatListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)formatListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                formatListeners.remove(this);
            }
        }
    }

    public NameView getSuffixRef()
    {
        assert isAccessible();
        // Keyed by the owner's suffix property.
        return new NameView(this, getOwner().suffixProperty());
    }

    @Override
    public String getSuffix()
    {
        assert isAccessible();
        return suffix;
    }

    @Override
    public final void setSuffix(final String value)
    {
        assert isAccessible();
        applySuffix(value);
    }

    protected void applySuffix(final String value)
    {
        assert isAccessible();
        setSuffixValue(value);
    }

    /**
     * Same pipeline. For example, with suffix holding "x", setting "y" records "y", stores it,
     * runs onSuffixChanged("x") and fires (ref, "y", "x").
     */
    protected void setSuffixValue(final String newValue)
    {
        assert isAccessible();
        assert Preconditions.check (newValue != null);
        if (newValue.equals(suffix))
            return;
        recordChange(getOwner().suffixProperty(), this, newValue);
        final String oldValue = suffix;
        suffix = newValue;
        onSuffixChanged(oldValue);
        if (suffixListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)suffixListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(getSuffixRef(), newValue, oldValue);
            }
        }
    }

    protected void onSuffixChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addSuffixListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (suffixListeners == null)
        {
            // Shared suffix map, allocated on the first add.
            suffixListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)suffixListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            suffixListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSuffixListener(final ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check (suffixListeners != null);
        if (suffixListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)suffixListeners.get(this);
        if (listeners != null)
        {
            // An empty set is removed from the map right after its last listener leaves.
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                suffixListeners.remove(this);
            }
        }
    }

    public NameView getPrefixRef()
    {
        assert isAccessible();
        // Keyed by the owner's prefix property.
        return new NameView(this, getOwner().prefixProperty());
    }

    @Override
    public String getPrefix()
    {
        assert isAccessible();
        return prefix;
    }

    @Override
    public final void setPrefix(final String value)
    {
        assert isAccessible();
        applyPrefix(value);
    }

    protected void applyPrefix(final String value)
    {
        assert isAccessible();
        setPrefixValue(value);
    }

    /**
     * Same pipeline as setSuffixValue, keyed by the prefix property.
     */
    protected void setPrefixValue(final String newValue)
    {
        assert isAccessible();
        assert Preconditions.check (newValue != null);
        if (newValue.equals(prefix))
            return;
        recordChange(getOwner().prefixProperty(), this, newValue);
        final String oldValue = prefix;
        prefix = newValue;
        onPrefixChanged(oldValue);
        if (prefixListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)prefixListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(getPrefixRef(), newValue, oldValue);
            }
        }
    }

    protected void onPrefixChanged(final String oldValue)
    {
        assert isAccessible();
    }

    public void addPrefixListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (prefixListeners == null)
        {
            // Shared prefix map, allocated on the first add.
            prefixListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)prefixListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            prefixListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removePrefixListener(final ValueListener listener)
    {
        assert isAccessible();
        // A remove before any prefix listener was added trips this assertion.
        assert Preconditions.check (prefixListeners != null);
        if (prefixListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)prefixListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                prefixListeners.remove(this);
            }
        }
    }

    /**
     * Enabled uses a boolean ref type instead of NameView, still pairing this instance with the
     * owner's property.
     */
    public BoolParameterRef getEnabledRef()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getOwner().enabledProperty());
    }

    public boolean isEnabled()
    {
        assert isAccessible();
        return enabled;
    }

    public final void setEnabled(final boolean value)
    {
        assert isAccessible();
        applyEnabled(value);
    }

    protected void applyEnabled(final boolean value)
    {
        assert isAccessible();
        setEnabledValue(value);
    }

    /**
     * Uses a primitive comparison, so there is no null precondition.
     */
    protected void setEnabledValue(final boolean newValue)
    {
        assert isAccessible();
        // On a fresh instance setEnabled(false) returns here, because enabled starts false, while
        // setEnabled(true) records, stores, runs onEnabledChanged(false) and fires (ref, true,
        // false).
        if (newValue == enabled)
            return;
        recordChange(getOwner().enabledProperty(), this, newValue);
        final boolean oldValue = enabled;
        enabled = newValue;
        onEnabledChanged(oldValue);
        if (enabledListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(getEnabledRef(), newValue, oldValue);
            }
        }
    }

    /**
     * Empty hook; an override receives the previous flag.
     */
    protected void onEnabledChanged(final boolean oldValue)
    {
        assert isAccessible();
    }

    public void addEnabledListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (enabledListeners == null)
        {
            // Shared enabled map, allocated on the first add.
            enabledListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEnabledListener(final ValueListener listener)
    {
        assert isAccessible();
        // A remove before any enabled listener was added trips this assertion.
        assert Preconditions.check (enabledListeners != null);
        if (enabledListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                enabledListeners.remove(this);
            }
        }
    }

    /**
     * Unlike the other refs, the order ref is an Event built from the owner's order property.
     */
    public Event getOrderRef()
    {
        assert isAccessible();
        return new Event(this, getOwner().orderProperty());
    }

    public int getOrder()
    {
        assert isAccessible();
        return order;
    }

    /**
     * Final; subclasses adjust order changes through applyOrder.
     */
    public final void setOrder(final int value)
    {
        assert isAccessible();
        applyOrder(value);
    }

    /**
     * Subclass hook for order, and the only apply hook that transforms the value before storing
     * it.
     */
    protected void applyOrder(final int value)
    {
        assert isAccessible();
        assert isAccessible();
        // Clamp to the allowed range of the property
        setOrderValue(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Same pipeline as the other attributes, with an int comparison for the equality check.
     */
    protected void setOrderValue(final int newValue)
    {
        assert Preconditions.check (newValue >= Integer.MIN_VALUE);
        assert Preconditions.check (newValue <= Integer.MAX_VALUE);
        assert isAccessible();
        // On a fresh instance setOrder(1) returns here, since order starts at 1, while setOrder(2)
        // records 2, runs onOrderChanged(1) and fires (ref, 2, 1).
        if (newValue == order)
            return;
        recordChange(getOwner().orderProperty(), this, newValue);
        final int oldValue = order;
        order = newValue;
        onOrderChanged(oldValue);
        if (orderListeners != null)
        {
            final ListenerSet listeners = (ListenerSet)orderListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(getOrderRef(), newValue, oldValue);
            }
        }
    }

    /**
     * Empty hook; an override receives the previous order.
     */
    protected void onOrderChanged(final int oldValue)
    {
        assert isAccessible();
    }

    public void addOrderListener(final ValueListener listener)
    {
        assert Preconditions.check (listener != null);
        assert isAccessible();
        assert Preconditions.check (!isDisposed());
        if (orderListeners == null)
        {
            // Shared order map, allocated on the first add.
            orderListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)orderListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            orderListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeOrderListener(final ValueListener listener)
    {
        assert isAccessible();
        // A remove before any order listener was added trips this assertion.
        assert Preconditions.check (orderListeners != null);
        if (orderListeners == null)
            return;
        final ListenerSet listeners = (ListenerSet)orderListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
                orderListeners.remove(this);
            }
        }
    }

    /**
     * Answered by the owner, so it throws IllegalStateException unless getOwner is overridden.
     */
    @Override
    public ParameterType9 getOwnerRef()
    {
        return getOwner();
    }

    /**
     * Delegates to createModel on each call.
     */
    @Override
    public ModelProvider getModelProvider()
    {
        return createModel();
    }

    /**
     * Answered by the owner, so it has the same dependency on an overridden getOwner.
     */
    @Override
    public ChannelHost getSettings()
    {
        return getOwner();
    }

    /**
     * Delegates to createModel on each call.
     */
    @Override
    public CopyableTarget getModelNode()
    {
        return createModel();
    }

    /**
     * Delegates to createModel on each call.
     */
    @Override
    public AbstractNode getRouting()
    {
        return createModel();
    }

    /**
     * Answered by the owner, like getOwnerRef and getSettings.
     */
    @Override
    public ParameterSource3 getContext()
    {
        return getOwner();
    }

    /**
     * Returns whatever createModel produces instead of calling Object.clone, so no field-by-field
     * copy happens in this method.
     */
    @Override
    public Object clone()
    {
        return createModel();
    }

    // Listener sets are kept in shared maps keyed by instance, created only when a listener is added
    private static HashMap nameListeners;

    /**
     * Like the name map, there is one map for all instances, and each value is one instance's
     * ListenerSet.
     */
    private static HashMap displayNameListeners;

    private static HashMap descriptionListeners;

    private static HashMap unitListeners;

    private static HashMap categoryListeners;

    private static HashMap hintListeners;

    private static HashMap formatListeners;

    private static HashMap suffixListeners;

    private static HashMap prefixListeners;

    private static HashMap enabledListeners;

    /**
     * dispose clears this instance's entries from all eleven listener maps.
     */
    private static HashMap orderListeners;

    /**
     * The fields are protected, so subclasses can write them directly and skip recording, hooks
     * and listeners, as initialize does.
     */
    protected String name = "";

    protected String displayName = "";

    protected String description = "";

    protected String unit = "";

    protected String category = "";

    protected String hint = "";

    protected String format = "";

    protected String suffix = "";

    protected String prefix = "";

    /**
     * enabled starts false and order starts at 1. Setters compare against these values, so setting
     * either initial value again does nothing.
     */
    protected boolean enabled = false;

    protected int order = 1;
}

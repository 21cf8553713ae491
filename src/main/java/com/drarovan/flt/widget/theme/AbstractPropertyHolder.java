/*
 * Holds twenty-one observable properties for a node in the ramona core tree: twenty object-valued
 * ones and an int count. Each property has a getter, a public setter that hands off to a protected
 * apply method, an empty change hook for subclasses, and add/remove listener methods. Subclasses
 * call initialize once to seed the twenty object fields, while count starts at 40. Each object
 * apply method compares with equals, records the change against a descriptor from the shared
 * ModelContext, swaps the field, takes ownership of the new value when that property is strong,
 * runs the hook, notifies listeners, and only then releases the old value. Listener sets live in
 * static maps keyed by holder instance, and dispose removes this instance from all twenty-one
 * maps.
 */
package com.drarovan.flt.widget.theme;

import java.util.HashMap;

import unnamed.ChangeContext;
import unnamed.Container2;
import unnamed.ContainerRef;
import unnamed.DoubleParameterHandle;
import unnamed.FormatterLike;
import unnamed.Gain;
import unnamed.ListenerSet;
import unnamed.MetadataLike;
import unnamed.NodeCopy;
import unnamed.OwnerNode;
import unnamed.ParameterSlot;
import unnamed.ParameterSource3;
import unnamed.PortLike;
import unnamed.RangeLike;
import unnamed.ReferenceStrength;
import unnamed.Reference;
import unnamed.ReferenceTarget;
import unnamed.RendererLike;
import unnamed.Settings;
import unnamed.Target4;
import unnamed.TargetRef;
import unnamed.ValueListener;

/**
 * Relies on recordChange, recordIntChange, adoptChild, isAccessAllowed and isDisposed, which this
 * class calls but does not define; the public accessors below make up the PropertyHolder surface.
 */
public abstract class AbstractPropertyHolder
    extends com.drarovan.ramona.core.AbstractNode
    implements PropertyHolder
{
    /**
     * Leaves all twenty object fields null and count at 40 until initialize is called.
     */
    protected AbstractPropertyHolder()
    {
    }

    /**
     * Seeds the twenty object fields by plain assignment, with no recordChange, no setOwner or
     * adoptChild, no hooks and no listener events, so nothing observes these first values. Later
     * changes that should be recorded and broadcast must go through the set methods. Because the
     * method is final, subclasses cannot change this seeding.
     */
    protected final void initialize(
        Reference leftValue,
        Target4 leftKey,
        Reference rightValue,
        Target4 rightKey,
        Settings settings,
        Container2 primaryFilter,
        Container2 secondaryFilter,
        Container2 tertiaryFilter,
        Container2 quaternaryFilter,
        Container2 quinaryFilter,
        OwnerNode formatter,
        Container2 minimum,
        Container2 maximum,
        ParameterSlot renderer,
        Gain startMarker,
        Gain endMarker,
        NodeCopy fromRange,
        NodeCopy toRange,
        Container2 anchor,
        Container2 offset)
    {
        // Each null check sits inside an assert, so it runs only when the JVM has assertions
        // enabled; without them a null argument is stored as is.
        assert Preconditions.check(
            leftValue != null);
        this.leftValue = leftValue;
        assert Preconditions.check(
            leftKey != null);
        this.leftKey = leftKey;
        assert Preconditions.check(
            rightValue != null);
        this.rightValue = rightValue;
        assert Preconditions.check(
            rightKey != null);
        this.rightKey = rightKey;
        assert Preconditions.check(
            settings != null);
        this.settings = settings;
        assert Preconditions.check(
            primaryFilter != null);
        this.primaryFilter = primaryFilter;
        assert Preconditions.check(
            secondaryFilter != null);
        this.secondaryFilter = secondaryFilter;
        assert Preconditions.check(
            tertiaryFilter != null);
        this.tertiaryFilter = tertiaryFilter;
        assert Preconditions.check(
            quaternaryFilter != null);
        this.quaternaryFilter = quaternaryFilter;
        assert Preconditions.check(
            quinaryFilter != null);
        this.quinaryFilter = quinaryFilter;
        assert Preconditions.check(
            formatter != null);
        this.formatter = formatter;
        assert Preconditions.check(
            minimum != null);
        this.minimum = minimum;
        assert Preconditions.check(
            maximum != null);
        this.maximum = maximum;
        assert Preconditions.check(
            renderer != null);
        this.renderer = renderer;
        assert Preconditions.check(
            startMarker != null);
        this.startMarker = startMarker;
        assert Preconditions.check(
            endMarker != null);
        this.endMarker = endMarker;
        assert Preconditions.check(
            fromRange != null);
        this.fromRange = fromRange;
        assert Preconditions.check(
            toRange != null);
        this.toRange = toRange;
        assert Preconditions.check(
            anchor != null);
        this.anchor = anchor;
        assert Preconditions.check(
            offset != null);
        this.offset = offset;
    }

    /**
     * Takes this holder out of each of the twenty-one static listener maps before superclass
     * disposal, so the shared maps no longer hold this instance as a key or keep its listener sets
     * reachable.
     */
    @Override
    public void dispose()
    {
        // Disposing the same holder twice trips this assertion when assertions are enabled.
        assert Preconditions.check(
            !isDisposed());

        // A map stays null until some holder first registers a listener of that kind, so the
        // removal is skipped in that case.
        if (leftValueListeners != null)
        {
            leftValueListeners.remove(this);
        }
        if (leftKeyListeners != null)
        {
            leftKeyListeners.remove(this);
        }
        if (rightValueListeners != null)
        {
            rightValueListeners.remove(this);
        }
        if (rightKeyListeners != null)
        {
            rightKeyListeners.remove(this);
        }
        if (settingsListeners != null)
        {
            settingsListeners.remove(this);
        }
        if (countListeners != null)
        {
            // The count map is cleared here like the object-property maps, even though count has
            // no apply-time ownership step.
            countListeners.remove(this);
        }
        if (primaryFilterListeners != null)
        {
            primaryFilterListeners.remove(this);
        }
        if (secondaryFilterListeners != null)
        {
            secondaryFilterListeners.remove(this);
        }
        if (tertiaryFilterListeners != null)
        {
            tertiaryFilterListeners.remove(this);
        }
        if (quaternaryFilterListeners != null)
        {
            quaternaryFilterListeners.remove(this);
        }
        if (quinaryFilterListeners != null)
        {
            quinaryFilterListeners.remove(this);
        }
        if (formatterListeners != null)
        {
            formatterListeners.remove(this);
        }
        if (minimumListeners != null)
        {
            minimumListeners.remove(this);
        }
        if (maximumListeners != null)
        {
            maximumListeners.remove(this);
        }
        if (rendererListeners != null)
        {
            rendererListeners.remove(this);
        }
        if (startMarkerListeners != null)
        {
            startMarkerListeners.remove(this);
        }
        if (endMarkerListeners != null)
        {
            endMarkerListeners.remove(this);
        }
        if (fromRangeListeners != null)
        {
            fromRangeListeners.remove(this);
        }
        if (toRangeListeners != null)
        {
            toRangeListeners.remove(this);
        }
        if (anchorListeners != null)
        {
            anchorListeners.remove(this);
        }
        if (offsetListeners != null)
        {
            // Last of the twenty-one map removals; every listener kind has its own map and its own
            // removal.
            offsetListeners.remove(this);
        }

        // Superclass disposal runs only after every listener set for this instance has been
        // dropped.
        super.dispose();
    }

    /**
     * Builds a copy through ParameterCopier and casts it back to Snapshot; duplicate, getContainer
     * and clone all return a copy made this way.
     */
    public Snapshot snapshot()
    {
        return (Snapshot) new com.drarovan.ramona.core.ParameterCopier().copy((Snapshot) this);
    }

    /**
     * Every property descriptor used in this class comes from this single shared ModelContext, so
     * all holders see the same descriptors and the same strength settings.
     */
    public ModelContext getContext()
    {
        return ModelContext.INSTANCE;
    }

    /**
     * Returns the field itself, not a copy; access is checked only through the assertion.
     */
    public Reference getLeftValue()
    {
        assert isAccessAllowed();
        return leftValue;
    }

    /**
     * Takes the wider ReferenceTarget type but needs a Reference. The instanceof check is only
     * asserted, so with assertions off a value of another type throws ClassCastException at the
     * cast, and a null passes the cast and then throws NullPointerException at the equals call in
     * applyLeftValue.
     */
    public void setLeftValue(ReferenceTarget value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Reference);

        assert isAccessAllowed();
        applyLeftValue((Reference) value);
    }

    /**
     * Protected so subclasses can override or call it directly; it does the whole change sequence,
     * and its step order is shared by the other object properties.
     */
    protected void applyLeftValue(Reference leftValue)
    {
        assert leftValue != null;
        assert leftValue instanceof Reference;
        assert isAccessAllowed();

        // a strong property owns its value
        final boolean strong = getContext().leftValueProperty().getStrength() == ReferenceStrength.STRONG;
        // Comparison uses equals, so a value equal to but not identical with the current one
        // changes nothing: no record, no ownership change, no hook and no event.
        if (!leftValue.equals(this.leftValue))
        {
            // The change is recorded before the field is swapped, with the descriptor, this holder
            // and the new value; the trailing false is passed the same way by every object
            // property.
            recordChange(
                getContext().leftValueProperty(),
                this,
                leftValue,
                false);
            // The old value is captured before assignment because the hook, the listeners and the
            // final release all need it.
            final Reference oldValue = this.leftValue;
            this.leftValue = leftValue;

            // Only a strong property takes ownership: the new value is first told its owning
            // property and holder through setOwner, then adopted as a child of this node.
            if ((leftValue != null) && strong)
            {
                leftValue.setOwner(getContext().leftValueProperty(), this);
                adoptChild(leftValue);
            }
            // The hook runs with the field already holding the new value, so an override reading
            // getLeftValue sees the new value and gets the old one as its argument.
            onLeftValueChanged(oldValue);

            // The static map is looked up by this instance; a holder that never had a leftValue
            // listener has no entry and skips notification.
            if (leftValueListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) leftValueListeners.get(this);
                if (listeners != null)
                {
                    // Listeners get a fresh ValueChangeEvent naming this holder and the property,
                    // followed by the new value and then the old value.
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().leftValueProperty()),
                        leftValue,
                        oldValue);
                }
            }
            // The old value is released last, after the hook and listeners, so it still points to
            // this holder while they run; for a weak property ownership is never touched.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Empty in this class apart from the access assertion; subclasses override it to react to a
     * new leftValue before listeners hear of it.
     */
    protected void onLeftValueChanged(Reference oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Registration works in two lazy steps: the static map is created on the first leftValue
     * listener added to any holder, then this holder's ListenerSet on its own first listener.
     */
    public void addLeftValueListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        // A second holder that adds a leftValue listener reuses the existing map and only gets its
        // own entry.
        if (leftValueListeners == null)
        {
            leftValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) leftValueListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            leftValueListeners.put(this, listeners);
        }
        // Adding the same listener twice is left to ListenerSet to handle.
        listeners.addListener(listener);
    }

    /**
     * Removing the last listener deletes this holder's entry but keeps the map. For example, if
     * holders A and B each have one listener, removing B's listener drops B's entry while A keeps
     * notifying.
     */
    public void removeLeftValueListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        // Calling remove before any leftValue listener was ever added trips this assertion when
        // enabled; otherwise the null check below makes it a no-op.
        assert Preconditions.check(
            leftValueListeners != null);

        if (leftValueListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) leftValueListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    leftValueListeners.remove(this);
                }
            }
        }
    }

    public Target4 getLeftKey()
    {
        assert isAccessAllowed();
        return leftKey;
    }

    /**
     * The TargetRef argument must be a Target4; the check is only asserted, and at run time the
     * cast enforces it.
     */
    public void setLeftKey(TargetRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Target4);

        assert isAccessAllowed();
        applyLeftKey((Target4) value);
    }

    /**
     * Mirrors applyLeftValue; whether ownership moves depends on the strength of leftKeyProperty,
     * read from the shared context on every call.
     */
    protected void applyLeftKey(Target4 value)
    {
        assert value != null;
        assert value instanceof Target4;
        assert isAccessAllowed();

        final boolean strong = getContext().leftKeyProperty().getStrength() == ReferenceStrength.STRONG;
        // Re-applying a key equal to the current one returns before anything is recorded or
        // announced.
        if (!value.equals(this.leftKey))
        {
            recordChange(
                getContext().leftKeyProperty(),
                this,
                value,
                false);
            final Target4 oldValue = this.leftKey;
            this.leftKey = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().leftKeyProperty(), this);
                adoptChild(value);
            }
            // The subclass hook sees the new key in the field and the displaced key as its
            // argument.
            onLeftKeyChanged(oldValue);

            if (leftKeyListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) leftKeyListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().leftKeyProperty()),
                        value,
                        oldValue);
                }
            }
            // The displaced key loses its owner only here, once the hook and listeners are done
            // with it.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onLeftKeyChanged(Target4 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * leftKey listeners live in their own static map, so a listener added here hears only key
     * changes, not leftValue changes.
     */
    public void addLeftKeyListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (leftKeyListeners == null)
        {
            leftKeyListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) leftKeyListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            leftKeyListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The set for this holder is discarded once its last listener is removed.
     */
    public void removeLeftKeyListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            leftKeyListeners != null);

        if (leftKeyListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) leftKeyListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    leftKeyListeners.remove(this);
                }
            }
        }
    }

    public Reference getRightValue()
    {
        assert isAccessAllowed();
        return rightValue;
    }

    /**
     * Public entry for rightValue; all work happens in applyRightValue, which subclasses may
     * override.
     */
    public void setRightValue(ReferenceTarget value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Reference);

        assert isAccessAllowed();
        applyRightValue((Reference) value);
    }

    /**
     * Follows the shared order: compare, record, swap, adopt if strong, hook, notify, release old.
     */
    protected void applyRightValue(Reference value)
    {
        assert value != null;
        assert value instanceof Reference;
        assert isAccessAllowed();

        final boolean strong = getContext().rightValueProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal value, even if it is a different object, leaves rightValue and its listeners
        // untouched.
        if (!value.equals(this.rightValue))
        {
            recordChange(
                getContext().rightValueProperty(),
                this,
                value,
                false);
            final Reference oldValue = this.rightValue;
            this.rightValue = value;

            if ((value != null) && strong)
            {
                // For a strong rightValue property the new value first gets this holder as owner,
                // then joins its children through adoptChild.
                value.setOwner(getContext().rightValueProperty(), this);
                adoptChild(value);
            }
            onRightValueChanged(oldValue);

            if (rightValueListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) rightValueListeners.get(this);
                if (listeners != null)
                {
                    // Reached only if a rightValue listener was registered for this very holder.
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().rightValueProperty()),
                        value,
                        oldValue);
                }
            }
            // Clearing the owner passes null for both the ChangeContext and the node, detaching
            // the old value completely.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onRightValueChanged(Reference oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * An assertion rejects registration on a disposed holder.
     */
    public void addRightValueListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (rightValueListeners == null)
        {
            rightValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) rightValueListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            rightValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeRightValueListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        // Removal from a holder that never had any rightValue listener is a silent no-op when
        // assertions are off.
        assert Preconditions.check(
            rightValueListeners != null);

        if (rightValueListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) rightValueListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    rightValueListeners.remove(this);
                }
            }
        }
    }

    public Target4 getRightKey()
    {
        assert isAccessAllowed();
        return rightKey;
    }

    /**
     * Same cast contract as setLeftKey, for the right-hand key.
     */
    public void setRightKey(TargetRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Target4);

        assert isAccessAllowed();
        applyRightKey((Target4) value);
    }

    /**
     * Works like applyLeftKey but against rightKeyProperty and the rightKey field.
     */
    protected void applyRightKey(Target4 value)
    {
        assert value != null;
        assert value instanceof Target4;
        assert isAccessAllowed();

        final boolean strong = getContext().rightKeyProperty().getStrength() == ReferenceStrength.STRONG;
        // Skipped entirely when equals reports no change.
        if (!value.equals(this.rightKey))
        {
            recordChange(
                getContext().rightKeyProperty(),
                this,
                value,
                false);
            final Target4 oldValue = this.rightKey;
            this.rightKey = value;

            if ((value != null) && strong)
            {
                // Ownership moves to this holder only when rightKeyProperty is strong.
                value.setOwner(getContext().rightKeyProperty(), this);
                adoptChild(value);
            }
            // The hook runs before the listeners, so an override can adjust state that listeners
            // then observe.
            onRightKeyChanged(oldValue);

            if (rightKeyListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) rightKeyListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().rightKeyProperty()),
                        value,
                        oldValue);
                }
            }
            // The previous key is detached last, so listeners receive it still attached.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onRightKeyChanged(Target4 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Registration is refused by assertion once the holder is disposed.
     */
    public void addRightKeyListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (rightKeyListeners == null)
        {
            rightKeyListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) rightKeyListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            rightKeyListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The empty set is dropped, so a later add starts from a new ListenerSet.
     */
    public void removeRightKeyListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            rightKeyListeners != null);

        if (rightKeyListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) rightKeyListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    rightKeyListeners.remove(this);
                }
            }
        }
    }

    public Settings getSettings()
    {
        assert isAccessAllowed();
        return settings;
    }

    /**
     * Accepts MetadataLike and requires a Settings; the cast enforces this when assertions are
     * off.
     */
    public void setSettings(MetadataLike value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Settings);

        assert isAccessAllowed();
        applySettings((Settings) value);
    }

    /**
     * Same sequence as the other object properties, keyed to settingsProperty.
     */
    protected void applySettings(Settings value)
    {
        assert value != null;
        assert value instanceof Settings;
        assert isAccessAllowed();

        final boolean strong = getContext().settingsProperty().getStrength() == ReferenceStrength.STRONG;
        // A Settings equal to the current one produces no record and no event.
        if (!value.equals(this.settings))
        {
            recordChange(
                getContext().settingsProperty(),
                this,
                value,
                false);
            final Settings oldValue = this.settings;
            this.settings = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().settingsProperty(), this);
                // Settings is cast to AbstractNode before adoptChild; a strong Settings value that
                // is not an AbstractNode throws ClassCastException here, after the field has
                // already been swapped.
                adoptChild((com.drarovan.ramona.core.AbstractNode) value);
            }
            onSettingsChanged(oldValue);

            if (settingsListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) settingsListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().settingsProperty()),
                        value,
                        oldValue);
                }
            }
            // The replaced Settings is detached after notification.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onSettingsChanged(Settings oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Settings listeners share one static map across all holders, keyed by each instance.
     */
    public void addSettingsListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (settingsListeners == null)
        {
            settingsListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) settingsListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            settingsListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * An empty set for this holder is removed from the shared settings map.
     */
    public void removeSettingsListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            settingsListeners != null);

        if (settingsListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) settingsListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    settingsListeners.remove(this);
                }
            }
        }
    }

    /**
     * Builds the event passed to count listeners: a plain Event naming this holder and
     * countProperty, made anew on each call.
     */
    public com.drarovan.ramona.core.Event createBinding()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, getContext().countProperty());
    }

    /**
     * Returns the int field, which is 40 until applyCount changes it.
     */
    public int getCount()
    {
        assert isAccessAllowed();
        return count;
    }

    /**
     * count is the only int property; its setter takes the value directly with no cast.
     */
    public void setCount(int value)
    {
        assert isAccessAllowed();

        value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);

        applyCount(value);
    }

    /**
     * Count changes differ from the object properties: no ownership step, because an int has no
     * owner, and recordIntChange in place of recordChange.
     */
    protected void applyCount(int value)
    {
        assert Preconditions.check(
            value >= Integer.MIN_VALUE);
        assert Preconditions.check(
            value <= Integer.MAX_VALUE);
        assert isAccessAllowed();

        // Uses != on ints, so setting 40 on a fresh holder does nothing, while setting 41 records
        // the change, runs the hook with 40 and notifies with 41 and 40.
        if (value != this.count)
        {
            // Recorded before the field changes, like the object properties, but through the
            // int-specific recorder with no trailing flag.
            recordIntChange(
                getContext().countProperty(),
                this,
                value);
            final int oldValue = this.count;
            this.count = value;

            // The hook receives the previous int; the field already holds the new one.
            onCountChanged(oldValue);

            if (countListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) countListeners.get(this);
                if (listeners != null)
                {
                    // The new and old ints are handed over together with a freshly built Event
                    // from createBinding.
                    listeners.fireValueChanged(createBinding(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses reacting to count changes.
     */
    protected void onCountChanged(int oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Count listeners use their own static map, created on the first count registration by any
     * holder.
     */
    public void addCountListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (countListeners == null)
        {
            countListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) countListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            countListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeCountListener(ValueListener listener)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            countListeners != null);

        // Missing map or missing entry both make removal a no-op.
        if (countListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) countListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    countListeners.remove(this);
                }
            }
        }
    }

    public Container2 getPrimaryFilter()
    {
        assert isAccessAllowed();
        return primaryFilter;
    }

    /**
     * Requires a Container2; the same ContainerRef-to-Container2 cast is used by all five filter
     * setters and by minimum, maximum, anchor and offset.
     */
    public void setPrimaryFilter(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applyPrimaryFilter((Container2) value);
    }

    /**
     * Applies primaryFilter in the shared order, with ownership decided by primaryFilterProperty's
     * strength.
     */
    protected void applyPrimaryFilter(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().primaryFilterProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal filter leaves the field, the owner links and listeners as they were.
        if (!value.equals(this.primaryFilter))
        {
            recordChange(
                getContext().primaryFilterProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.primaryFilter;
            this.primaryFilter = value;

            if ((value != null) && strong)
            {
                // A strong primaryFilter is attached to this holder before the hook runs.
                value.setOwner(getContext().primaryFilterProperty(), this);
                adoptChild(value);
            }
            onPrimaryFilterChanged(oldValue);

            if (primaryFilterListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) primaryFilterListeners.get(this);
                if (listeners != null)
                {
                    // primaryFilter listeners get the new filter first, then the old one.
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().primaryFilterProperty()),
                        value,
                        oldValue);
                }
            }
            // The old filter is detached only after listeners have seen it.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onPrimaryFilterChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Sharing one static map across holders means, for example, that holders A and B each get
     * their own ListenerSet under separate keys in primaryFilterListeners.
     */
    public void addPrimaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (primaryFilterListeners == null)
        {
            primaryFilterListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) primaryFilterListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            primaryFilterListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The set for this holder is removed once its last listener is gone.
     */
    public void removePrimaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            primaryFilterListeners != null);

        if (primaryFilterListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) primaryFilterListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    primaryFilterListeners.remove(this);
                }
            }
        }
    }

    public Container2 getSecondaryFilter()
    {
        assert isAccessAllowed();
        return secondaryFilter;
    }

    /**
     * Entry point for secondaryFilter; casting and work match setPrimaryFilter.
     */
    public void setSecondaryFilter(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applySecondaryFilter((Container2) value);
    }

    /**
     * Same sequence as applyPrimaryFilter, against secondaryFilterProperty.
     */
    protected void applySecondaryFilter(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().secondaryFilterProperty().getStrength() == ReferenceStrength.STRONG;
        // Unchanged by equals means no record and no event.
        if (!value.equals(this.secondaryFilter))
        {
            recordChange(
                getContext().secondaryFilterProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.secondaryFilter;
            this.secondaryFilter = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().secondaryFilterProperty(), this);
                adoptChild(value);
            }
            // Hook first, then listeners, so an override can act before anyone is notified.
            onSecondaryFilterChanged(oldValue);

            if (secondaryFilterListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) secondaryFilterListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().secondaryFilterProperty()),
                        value,
                        oldValue);
                }
            }
            // Releasing the old filter last keeps it attached during notification.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onSecondaryFilterChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Each filter slot has its own static map; a listener here hears only secondaryFilter changes.
     */
    public void addSecondaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (secondaryFilterListeners == null)
        {
            secondaryFilterListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) secondaryFilterListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            secondaryFilterListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Silently does nothing when assertions are off and no map exists.
     */
    public void removeSecondaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            secondaryFilterListeners != null);

        if (secondaryFilterListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) secondaryFilterListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    secondaryFilterListeners.remove(this);
                }
            }
        }
    }

    public Container2 getTertiaryFilter()
    {
        assert isAccessAllowed();
        return tertiaryFilter;
    }

    /**
     * Cast contract as in the other filter setters.
     */
    public void setTertiaryFilter(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applyTertiaryFilter((Container2) value);
    }

    /**
     * tertiaryFilter follows the same ordered steps as the other filters.
     */
    protected void applyTertiaryFilter(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().tertiaryFilterProperty().getStrength() == ReferenceStrength.STRONG;
        // A filter equal to the current one is ignored.
        if (!value.equals(this.tertiaryFilter))
        {
            recordChange(
                getContext().tertiaryFilterProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.tertiaryFilter;
            this.tertiaryFilter = value;

            if ((value != null) && strong)
            {
                // Owner set first, then adoption, for a strong tertiaryFilterProperty only.
                value.setOwner(getContext().tertiaryFilterProperty(), this);
                adoptChild(value);
            }
            onTertiaryFilterChanged(oldValue);

            if (tertiaryFilterListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) tertiaryFilterListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().tertiaryFilterProperty()),
                        value,
                        oldValue);
                }
            }
            // The replaced filter is detached at the very end.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onTertiaryFilterChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * The map is created lazily, then this holder's set.
     */
    public void addTertiaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (tertiaryFilterListeners == null)
        {
            tertiaryFilterListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) tertiaryFilterListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            tertiaryFilterListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Empty sets are pruned from the shared map.
     */
    public void removeTertiaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            tertiaryFilterListeners != null);

        if (tertiaryFilterListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) tertiaryFilterListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    tertiaryFilterListeners.remove(this);
                }
            }
        }
    }

    public Container2 getQuaternaryFilter()
    {
        assert isAccessAllowed();
        return quaternaryFilter;
    }

    /**
     * Same cast pattern as the other filter setters.
     */
    public void setQuaternaryFilter(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applyQuaternaryFilter((Container2) value);
    }

    /**
     * quaternaryFilter change sequence, keyed to quaternaryFilterProperty.
     */
    protected void applyQuaternaryFilter(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().quaternaryFilterProperty().getStrength() == ReferenceStrength.STRONG;
        // No-op for an equal value.
        if (!value.equals(this.quaternaryFilter))
        {
            recordChange(
                getContext().quaternaryFilterProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.quaternaryFilter;
            this.quaternaryFilter = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().quaternaryFilterProperty(), this);
                adoptChild(value);
            }
            // The override sees the new filter in the field.
            onQuaternaryFilterChanged(oldValue);

            if (quaternaryFilterListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) quaternaryFilterListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().quaternaryFilterProperty()),
                        value,
                        oldValue);
                }
            }
            if ((oldValue != null) && strong)
            {
                // Old value detached after listeners.
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onQuaternaryFilterChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Separate static map for quaternaryFilter listeners.
     */
    public void addQuaternaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (quaternaryFilterListeners == null)
        {
            quaternaryFilterListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) quaternaryFilterListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            quaternaryFilterListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops this holder's set when it becomes empty.
     */
    public void removeQuaternaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            quaternaryFilterListeners != null);

        if (quaternaryFilterListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) quaternaryFilterListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    quaternaryFilterListeners.remove(this);
                }
            }
        }
    }

    public Container2 getQuinaryFilter()
    {
        assert isAccessAllowed();
        return quinaryFilter;
    }

    /**
     * Last of the five filter setters, with the same cast contract.
     */
    public void setQuinaryFilter(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applyQuinaryFilter((Container2) value);
    }

    /**
     * Same ordered steps as the other filters, against quinaryFilterProperty.
     */
    protected void applyQuinaryFilter(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().quinaryFilterProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal filter changes nothing.
        if (!value.equals(this.quinaryFilter))
        {
            recordChange(
                getContext().quinaryFilterProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.quinaryFilter;
            this.quinaryFilter = value;

            if ((value != null) && strong)
            {
                // A strong quinaryFilter becomes a child of this holder.
                value.setOwner(getContext().quinaryFilterProperty(), this);
                adoptChild(value);
            }
            onQuinaryFilterChanged(oldValue);

            if (quinaryFilterListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) quinaryFilterListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().quinaryFilterProperty()),
                        value,
                        oldValue);
                }
            }
            // The former filter is released only after notification.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onQuinaryFilterChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Lazily creates the quinaryFilter map and this holder's set.
     */
    public void addQuinaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (quinaryFilterListeners == null)
        {
            quinaryFilterListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) quinaryFilterListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            quinaryFilterListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Prunes this holder's empty set.
     */
    public void removeQuinaryFilterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            quinaryFilterListeners != null);

        if (quinaryFilterListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) quinaryFilterListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    quinaryFilterListeners.remove(this);
                }
            }
        }
    }

    public OwnerNode getFormatter()
    {
        assert isAccessAllowed();
        return formatter;
    }

    /**
     * The FormatterLike argument must be an OwnerNode; the asserted check and the cast enforce
     * this.
     */
    public void setFormatter(FormatterLike to)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            to instanceof OwnerNode);

        assert isAccessAllowed();
        applyFormatter((OwnerNode) to);
    }

    /**
     * Applies formatter with the same ordered steps; the strength of formatterProperty decides
     * ownership.
     */
    protected void applyFormatter(OwnerNode value)
    {
        assert value != null;
        assert value instanceof OwnerNode;
        assert isAccessAllowed();

        final boolean strong = getContext().formatterProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal formatter leaves everything unchanged.
        if (!value.equals(this.formatter))
        {
            recordChange(
                getContext().formatterProperty(),
                this,
                value,
                false);
            final OwnerNode oldValue = this.formatter;
            this.formatter = value;

            if ((value != null) && strong)
            {
                // For a strong property the new formatter gets this holder as owner, then is
                // adopted.
                value.setOwner(getContext().formatterProperty(), this);
                adoptChild(value);
            }
            onFormatterChanged(oldValue);

            if (formatterListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) formatterListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().formatterProperty()),
                        value,
                        oldValue);
                }
            }
            // The replaced formatter is detached after the hook and listeners.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onFormatterChanged(OwnerNode oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Formatter listeners live in their own static map keyed by instance.
     */
    public void addFormatterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (formatterListeners == null)
        {
            formatterListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) formatterListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            formatterListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing the last formatter listener drops this holder's entry.
     */
    public void removeFormatterListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            formatterListeners != null);

        if (formatterListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) formatterListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    formatterListeners.remove(this);
                }
            }
        }
    }

    public Container2 getMinimum()
    {
        assert isAccessAllowed();
        return minimum;
    }

    /**
     * Needs a Container2 like the filter setters.
     */
    public void setMinimum(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applyMinimum((Container2) value);
    }

    /**
     * minimum uses the shared change order against minimumProperty; nothing here compares it with
     * maximum.
     */
    protected void applyMinimum(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().minimumProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal minimum is a no-op.
        if (!value.equals(this.minimum))
        {
            recordChange(
                getContext().minimumProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.minimum;
            this.minimum = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().minimumProperty(), this);
                adoptChild(value);
            }
            // The hook receives the previous minimum.
            onMinimumChanged(oldValue);

            if (minimumListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().minimumProperty()),
                        value,
                        oldValue);
                }
            }
            // The previous minimum is detached last.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onMinimumChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * minimum listeners use their own static map.
     */
    public void addMinimumListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (minimumListeners == null)
        {
            minimumListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            minimumListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Empty sets are removed from the minimum map.
     */
    public void removeMinimumListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            minimumListeners != null);

        if (minimumListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    minimumListeners.remove(this);
                }
            }
        }
    }

    public Container2 getMaximum()
    {
        assert isAccessAllowed();
        return maximum;
    }

    /**
     * Cast contract as in setMinimum.
     */
    public void setMaximum(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applyMaximum((Container2) value);
    }

    /**
     * maximum follows the same steps, keyed to maximumProperty, independent of minimum.
     */
    protected void applyMaximum(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().maximumProperty().getStrength() == ReferenceStrength.STRONG;
        // No change means no record and no event.
        if (!value.equals(this.maximum))
        {
            recordChange(
                getContext().maximumProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.maximum;
            this.maximum = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().maximumProperty(), this);
                adoptChild(value);
            }
            // The hook runs after the swap, before listeners.
            onMaximumChanged(oldValue);

            if (maximumListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().maximumProperty()),
                        value,
                        oldValue);
                }
            }
            // The old maximum is released after listeners.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onMaximumChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Lazy creation of the maximum map and this holder's set.
     */
    public void addMaximumListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (maximumListeners == null)
        {
            maximumListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            maximumListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Prunes this holder's set when it empties.
     */
    public void removeMaximumListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            maximumListeners != null);

        if (maximumListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    maximumListeners.remove(this);
                }
            }
        }
    }

    public ParameterSlot getRenderer()
    {
        assert isAccessAllowed();
        return renderer;
    }

    /**
     * The RendererLike argument must be a ParameterSlot; the cast enforces it with assertions off.
     */
    public void setRenderer(RendererLike to)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            to instanceof ParameterSlot);

        assert isAccessAllowed();
        applyRenderer((ParameterSlot) to);
    }

    /**
     * renderer changes use the shared sequence against rendererProperty.
     */
    protected void applyRenderer(ParameterSlot value)
    {
        assert value != null;
        assert value instanceof ParameterSlot;
        assert isAccessAllowed();

        final boolean strong = getContext().rendererProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal renderer is ignored.
        if (!value.equals(this.renderer))
        {
            recordChange(
                getContext().rendererProperty(),
                this,
                value,
                false);
            final ParameterSlot oldValue = this.renderer;
            this.renderer = value;

            if ((value != null) && strong)
            {
                // A strong renderer is owned and adopted by this holder.
                value.setOwner(getContext().rendererProperty(), this);
                adoptChild(value);
            }
            onRendererChanged(oldValue);

            if (rendererListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) rendererListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().rendererProperty()),
                        value,
                        oldValue);
                }
            }
            // The old renderer is detached after notification.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onRendererChanged(ParameterSlot oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Separate static map for renderer listeners.
     */
    public void addRendererListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (rendererListeners == null)
        {
            rendererListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) rendererListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            rendererListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the empty set for this holder.
     */
    public void removeRendererListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            rendererListeners != null);

        if (rendererListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) rendererListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    rendererListeners.remove(this);
                }
            }
        }
    }

    public Gain getStartMarker()
    {
        assert isAccessAllowed();
        return startMarker;
    }

    /**
     * The PortLike argument must be a Gain; the same contract holds for setEndMarker.
     */
    public void setStartMarker(PortLike value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Gain);

        assert isAccessAllowed();
        applyStartMarker((Gain) value);
    }

    /**
     * startMarker is applied in the shared order against startMarkerProperty.
     */
    protected void applyStartMarker(Gain value)
    {
        assert value != null;
        assert value instanceof Gain;
        assert isAccessAllowed();

        final boolean strong = getContext().startMarkerProperty().getStrength() == ReferenceStrength.STRONG;
        // No effect when equals reports the same marker.
        if (!value.equals(this.startMarker))
        {
            recordChange(
                getContext().startMarkerProperty(),
                this,
                value,
                false);
            final Gain oldValue = this.startMarker;
            this.startMarker = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().startMarkerProperty(), this);
                adoptChild(value);
            }
            // The hook sees the new startMarker in the field.
            onStartMarkerChanged(oldValue);

            if (startMarkerListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) startMarkerListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().startMarkerProperty()),
                        value,
                        oldValue);
                }
            }
            // The old marker is detached after listeners have seen it.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onStartMarkerChanged(Gain oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * startMarker listeners are kept apart from endMarker listeners in their own map.
     */
    public void addStartMarkerListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (startMarkerListeners == null)
        {
            startMarkerListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) startMarkerListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            startMarkerListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes this holder's entry once empty.
     */
    public void removeStartMarkerListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            startMarkerListeners != null);

        if (startMarkerListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) startMarkerListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    startMarkerListeners.remove(this);
                }
            }
        }
    }

    public Gain getEndMarker()
    {
        assert isAccessAllowed();
        return endMarker;
    }

    /**
     * Needs a Gain, like setStartMarker.
     */
    public void setEndMarker(PortLike value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Gain);

        assert isAccessAllowed();
        applyEndMarker((Gain) value);
    }

    /**
     * endMarker uses the same steps, keyed to endMarkerProperty.
     */
    protected void applyEndMarker(Gain value)
    {
        assert value != null;
        assert value instanceof Gain;
        assert isAccessAllowed();

        final boolean strong = getContext().endMarkerProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal marker leaves all state alone.
        if (!value.equals(this.endMarker))
        {
            recordChange(
                getContext().endMarkerProperty(),
                this,
                value,
                false);
            final Gain oldValue = this.endMarker;
            this.endMarker = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().endMarkerProperty(), this);
                adoptChild(value);
            }
            // The hook gets the previous endMarker.
            onEndMarkerChanged(oldValue);

            if (endMarkerListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) endMarkerListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().endMarkerProperty()),
                        value,
                        oldValue);
                }
            }
            // Detaches the previous marker last.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onEndMarkerChanged(Gain oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Separate lazily created map for endMarker listeners.
     */
    public void addEndMarkerListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (endMarkerListeners == null)
        {
            endMarkerListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) endMarkerListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            endMarkerListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Prunes the empty endMarker set for this holder.
     */
    public void removeEndMarkerListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            endMarkerListeners != null);

        if (endMarkerListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) endMarkerListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    endMarkerListeners.remove(this);
                }
            }
        }
    }

    public NodeCopy getFromRange()
    {
        assert isAccessAllowed();
        return fromRange;
    }

    /**
     * The RangeLike argument must be a NodeCopy, as in setToRange.
     */
    public void setFromRange(RangeLike value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof NodeCopy);

        assert isAccessAllowed();
        applyFromRange((NodeCopy) value);
    }

    /**
     * fromRange follows the shared sequence against fromRangeProperty.
     */
    protected void applyFromRange(NodeCopy value)
    {
        assert value != null;
        assert value instanceof NodeCopy;
        assert isAccessAllowed();

        final boolean strong = getContext().fromRangeProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal range is a no-op.
        if (!value.equals(this.fromRange))
        {
            recordChange(
                getContext().fromRangeProperty(),
                this,
                value,
                false);
            final NodeCopy oldValue = this.fromRange;
            this.fromRange = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().fromRangeProperty(), this);
                adoptChild(value);
            }
            // The override sees the new range before listeners do.
            onFromRangeChanged(oldValue);

            if (fromRangeListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) fromRangeListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().fromRangeProperty()),
                        value,
                        oldValue);
                }
            }
            // The old range is detached after notification.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onFromRangeChanged(NodeCopy oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * fromRange listeners have their own static map.
     */
    public void addFromRangeListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (fromRangeListeners == null)
        {
            fromRangeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) fromRangeListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            fromRangeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops this holder's set when its last listener leaves.
     */
    public void removeFromRangeListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            fromRangeListeners != null);

        if (fromRangeListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) fromRangeListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    fromRangeListeners.remove(this);
                }
            }
        }
    }

    public NodeCopy getToRange()
    {
        assert isAccessAllowed();
        return toRange;
    }

    /**
     * Same NodeCopy contract as setFromRange.
     */
    public void setToRange(RangeLike value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof NodeCopy);

        assert isAccessAllowed();
        applyToRange((NodeCopy) value);
    }

    /**
     * toRange is applied with the same ordered steps against toRangeProperty.
     */
    protected void applyToRange(NodeCopy value)
    {
        assert value != null;
        assert value instanceof NodeCopy;
        assert isAccessAllowed();

        final boolean strong = getContext().toRangeProperty().getStrength() == ReferenceStrength.STRONG;
        // Skipped for an equal range.
        if (!value.equals(this.toRange))
        {
            recordChange(
                getContext().toRangeProperty(),
                this,
                value,
                false);
            final NodeCopy oldValue = this.toRange;
            this.toRange = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().toRangeProperty(), this);
                adoptChild(value);
            }
            // The hook gets the previous toRange.
            onToRangeChanged(oldValue);

            if (toRangeListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) toRangeListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().toRangeProperty()),
                        value,
                        oldValue);
                }
            }
            // The former range is released last.
            if ((oldValue != null) && strong)
            {
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onToRangeChanged(NodeCopy oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * Lazily creates the toRange map and this holder's set.
     */
    public void addToRangeListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (toRangeListeners == null)
        {
            toRangeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) toRangeListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            toRangeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Empty sets are removed from the toRange map.
     */
    public void removeToRangeListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            toRangeListeners != null);

        if (toRangeListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) toRangeListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    toRangeListeners.remove(this);
                }
            }
        }
    }

    public Container2 getAnchor()
    {
        assert isAccessAllowed();
        return anchor;
    }

    /**
     * Requires a Container2, like the filter setters.
     */
    public void setAnchor(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applyAnchor((Container2) value);
    }

    /**
     * anchor uses the shared change order against anchorProperty.
     */
    protected void applyAnchor(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().anchorProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal anchor produces no record and no event.
        if (!value.equals(this.anchor))
        {
            recordChange(
                getContext().anchorProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.anchor;
            this.anchor = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().anchorProperty(), this);
                adoptChild(value);
            }
            // The hook runs after the field swap.
            onAnchorChanged(oldValue);

            if (anchorListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) anchorListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().anchorProperty()),
                        value,
                        oldValue);
                }
            }
            if ((oldValue != null) && strong)
            {
                // The old anchor is detached after listeners.
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onAnchorChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * anchor listeners use their own static map.
     */
    public void addAnchorListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (anchorListeners == null)
        {
            anchorListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) anchorListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            anchorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Prunes this holder's empty anchor set.
     */
    public void removeAnchorListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            anchorListeners != null);

        if (anchorListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) anchorListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    anchorListeners.remove(this);
                }
            }
        }
    }

    public Container2 getOffset()
    {
        assert isAccessAllowed();
        return offset;
    }

    /**
     * Last object setter; requires a Container2.
     */
    public void setOffset(ContainerRef value)
    {
        assert isAccessAllowed();
        assert Preconditions.check(
            value instanceof Container2);

        assert isAccessAllowed();
        applyOffset((Container2) value);
    }

    /**
     * offset follows the same sequence, keyed to offsetProperty.
     */
    protected void applyOffset(Container2 value)
    {
        assert value != null;
        assert value instanceof Container2;
        assert isAccessAllowed();

        final boolean strong = getContext().offsetProperty().getStrength() == ReferenceStrength.STRONG;
        // An equal offset leaves all state unchanged.
        if (!value.equals(this.offset))
        {
            recordChange(
                getContext().offsetProperty(),
                this,
                value,
                false);
            final Container2 oldValue = this.offset;
            this.offset = value;

            if ((value != null) && strong)
            {
                value.setOwner(getContext().offsetProperty(), this);
                adoptChild(value);
            }
            // The override sees the new offset in the field.
            onOffsetChanged(oldValue);

            if (offsetListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().offsetProperty()),
                        value,
                        oldValue);
                }
            }
            if ((oldValue != null) && strong)
            {
                // The previous offset is released after the hook and listeners.
                oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onOffsetChanged(Container2 oldValue)
    {
        assert isAccessAllowed();
    }

    /**
     * offset listeners get their own lazily created map.
     */
    public void addOffsetListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            !isDisposed());

        if (offsetListeners == null)
        {
            offsetListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            offsetListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops this holder's entry once its offset set is empty.
     */
    public void removeOffsetListener(ValueListener listener)
    {
        assert Preconditions.check(
            listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(
            offsetListeners != null);

        if (offsetListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    offsetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a ParameterCopier copy via snapshot, so Snapshot must be assignable to AbstractNode.
     */
    @Override
    public com.drarovan.ramona.core.AbstractNode duplicate()
    {
        return snapshot();
    }

    /**
     * Hands back the shared ModelContext, which must therefore also be a DoubleParameterHandle.
     */
    @Override
    public DoubleParameterHandle getParameterType()
    {
        return getContext();
    }

    /**
     * Returns a fresh snapshot copy rather than a container held by this node, so each call yields
     * a new object.
     */
    @Override
    public com.drarovan.ramona.core.Container getContainer()
    {
        return snapshot();
    }

    /**
     * Returns the same shared ModelContext, here seen as a ParameterSource3.
     */
    @Override
    public ParameterSource3 getParameterSource()
    {
        return getContext();
    }

    /**
     * Does not call super.clone; the copy comes from ParameterCopier, and no
     * CloneNotSupportedException can arise here.
     */
    @Override
    public Object clone()
    {
        return snapshot();
    }

    // Listener sets are kept per instance in shared maps, created on first use.
    private static HashMap leftValueListeners;
    /**
     * Written by initialize and applyLeftValue; the static map above holds listeners for every
     * holder, keyed by instance.
     */
    protected Reference leftValue;
    private static HashMap leftKeyListeners;
    protected Target4 leftKey;
    private static HashMap rightValueListeners;
    protected Reference rightValue;
    private static HashMap rightKeyListeners;
    protected Target4 rightKey;
    private static HashMap settingsListeners;
    protected Settings settings;
    private static HashMap countListeners;
    /**
     * Starts at 40 on every new holder; initialize leaves it alone and only applyCount changes it.
     */
    protected int count = 40;
    private static HashMap primaryFilterListeners;
    /**
     * The five filter fields share one type and are set independently; none of the code here links
     * their values.
     */
    protected Container2 primaryFilter;
    private static HashMap secondaryFilterListeners;
    protected Container2 secondaryFilter;
    private static HashMap tertiaryFilterListeners;
    protected Container2 tertiaryFilter;
    private static HashMap quaternaryFilterListeners;
    protected Container2 quaternaryFilter;
    private static HashMap quinaryFilterListeners;
    protected Container2 quinaryFilter;
    private static HashMap formatterListeners;
    /**
     * Typed OwnerNode, although its setter accepts any FormatterLike that casts to it.
     */
    protected OwnerNode formatter;
    private static HashMap minimumListeners;
    protected Container2 minimum;
    private static HashMap maximumListeners;
    protected Container2 maximum;
    private static HashMap rendererListeners;
    /**
     * Typed ParameterSlot, set from a RendererLike argument.
     */
    protected ParameterSlot renderer;
    private static HashMap startMarkerListeners;
    protected Gain startMarker;
    private static HashMap endMarkerListeners;
    protected Gain endMarker;
    private static HashMap fromRangeListeners;
    protected NodeCopy fromRange;
    private static HashMap toRangeListeners;
    protected NodeCopy toRange;
    private static HashMap anchorListeners;
    protected Container2 anchor;
    private static HashMap offsetListeners;
    /**
     * Last of the twenty object fields seeded by initialize.
     */
    protected Container2 offset;
}

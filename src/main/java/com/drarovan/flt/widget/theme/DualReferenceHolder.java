/*
 * Keeps two references, a primary ColorScheme and a secondary Container2, and tells registered
 * listeners when either changes. Listener sets live in two static maps keyed by holder, created
 * lazily, dropped per holder when its last listener goes or it is disposed. Each setter ignores an
 * equal value; otherwise it calls beforeReferenceChange, swaps the field, takes ownership when the
 * slot is strong, runs the subclass hook, fires listeners with new and old values, and finally
 * clears the old value's owner. initReferences sets both fields directly, without ownership or
 * events.
 */
package com.drarovan.flt.widget.theme;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import unnamed.ChangeContext;
import unnamed.ColorScheme;
import unnamed.Container2;
import unnamed.ContainerRef;
import unnamed.IDualReferenceHolder;
import unnamed.ListenerSet;
import unnamed.NodeType;
import unnamed.ObjectType;
import unnamed.ReferenceHolder;
import unnamed.ReferenceStrength;
import unnamed.ValueListener;

public abstract class DualReferenceHolder extends ModelObject implements IDualReferenceHolder
{
    protected ColorScheme primary;

    protected Container2 secondary;

    /**
     * Shared by all holders; each holder maps to its own ListenerSet, so a holder with no primary
     * listeners has no entry.
     */
    private static HashMap primaryListeners;

    private static HashMap secondaryListeners;

    /** default constructor */
    protected DualReferenceHolder()
    {
        super();
    }

    /**
     * Plain assignment for setup: no ownership transfer, hook call or listener event happens here.
     */
    protected final void initReferences(
            final ColorScheme primary,
            final Container2 secondary)
    {
        assert AssertUtil.check(primary != null);
        this.primary = primary;
        assert AssertUtil.check(secondary != null);
        this.secondary = secondary;
    }

    @Override
    public void dispose()
    {
        assert AssertUtil.check(!isDisposed());
        // Removing this holder's entries keeps the static maps from holding on to a disposed
        // holder.
        if (primaryListeners != null)
        {
            primaryListeners.remove(this);
        }
        if (secondaryListeners != null)
        {
            secondaryListeners.remove(this);
        }
        super.dispose();
    }

    public ThemeNode copy()
    {
        // Copying goes through ParameterCopier and casts this to ThemeNode, so a subclass that is
        // not a ThemeNode throws ClassCastException.
        return (ThemeNode)new ParameterCopier()
                .copy((ThemeNode)this);
    }

    public DualReferenceHolderType getType()
    {
        return DualReferenceHolderType.INSTANCE;
    }

    public ColorScheme getPrimary()
    {
        assert (isAlive());
        return primary;
    }

    public void assignPrimary(ReferenceHolder target)
    {
        assert (isAlive());

        assert AssertUtil.check(target instanceof ColorScheme);

        assert (isAlive());
        setPrimary((ColorScheme)target);
    }

    protected void setPrimary(final ColorScheme target)
    {
        assert (target != null);
        assert(target instanceof ColorScheme);
        assert (isAlive());
        // Whether the slot is strong comes from the type's slot descriptor, not from the target.
        final boolean isStrongRef = (getType().getPrimarySlot().getStrength() == ReferenceStrength.STRONG);
        // An equal target changes nothing and fires no event; equals is called on target, so a
        // null target throws NullPointerException.
        if (!target.equals(this.primary))
        {
            // Called while the old value is still in place.
            beforeReferenceChange(getType().getPrimarySlot(), this, target, false);
            final ColorScheme oldValue = primary;
            primary = target;
            // With a strong slot this holder becomes the owner of the new target and adopts it as
            // a child.
            if ((target != null) && isStrongRef)
            {
                target.setOwner(getType().getPrimarySlot(), this);
                adoptChild(target);
            }
            onPrimaryChanged(oldValue);

            if (primaryListeners != null)
            {
                final ListenerSet listeners = (ListenerSet)primaryListeners.get(this);
                if (listeners != null)
                {
                    // Listeners get the new value before the old one, after the hook has run.
                    listeners.fireValueChanged(
                            new ValueChangeEvent(this, getType().getPrimarySlot()),
                            target, oldValue);
                }
            }

            // The old value loses its owner only after listeners have run, so they still see it
            // attached.
            if ((oldValue != null) && isStrongRef)
            {
                oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the field changes and before listeners fire.
     */
    protected void onPrimaryChanged(final ColorScheme oldTarget)
    {
        assert (isAlive());
    }

    public void addPrimaryListener(final ValueListener listener)
    {
        assert AssertUtil.check(listener != null);
        assert (isAlive());
        assert AssertUtil.check(!isDisposed());
        // Map and set are created only on first registration.
        if (primaryListeners == null)
        {
            primaryListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet)primaryListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            primaryListeners.put(this, set);
        }
        set.addListener(listener);
    }

    public void removePrimaryListener(final ValueListener listener)
    {
        assert AssertUtil.check(listener != null);
        assert (isAlive());
        assert AssertUtil.check(primaryListeners != null);
        if (primaryListeners != null)
        {
            final ListenerSet set = (ListenerSet)primaryListeners.get(this);
            if (set != null)
            {
                set.removeListener(listener);
                // An empty set is removed so the map keeps entries only for holders that still
                // have listeners.
                if (set.getListenerCount() == 0)
                {
                    primaryListeners.remove(this);
                }
            }
        }
    }

    public Container2 getSecondary()
    {
        assert (isAlive());
        return secondary;
    }

    public void assignSecondary(final ContainerRef target)
    {
        assert (isAlive());
        assert AssertUtil.check(target instanceof Container2);
        assert (isAlive());
        setSecondary((Container2)target);
    }

    protected void setSecondary(final Container2 target)
    {
        assert (target != null);
        assert(target instanceof Container2);
        assert (isAlive());
        final boolean isStrongRef = (getType().getSecondarySlot().getStrength() == ReferenceStrength.STRONG);
        if (!target.equals(this.secondary))
        {
            // Same order as setPrimary: notify, swap, take ownership, hook, listeners, release old
            // value.
            beforeReferenceChange(getType().getSecondarySlot(), this, target, false);
            final Container2 oldValue = this.secondary;
            this.secondary = target;
            if ((this.secondary != null) && isStrongRef)
            {
                target.setOwner(getType().getSecondarySlot(), this);
                adoptChild(target);
            }
            onSecondaryChanged(oldValue);

            if (secondaryListeners != null)
            {
                final ListenerSet listeners = (ListenerSet)secondaryListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                            new ValueChangeEvent(this, getType().getSecondarySlot()),
                            target, oldValue);
                }
            }

            if ((oldValue != null) && isStrongRef)
            {
                oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
            }
        }
    }

    protected void onSecondaryChanged(final Container2 oldTarget)
    {
        assert (isAlive());
    }

    public void addSecondaryListener(final ValueListener listener)
    {
        assert AssertUtil.check(listener != null);
        assert (isAlive());
        assert AssertUtil.check(!isDisposed());
        if (secondaryListeners == null)
        {
            secondaryListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet)secondaryListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            secondaryListeners.put(this, set);
        }
        set.addListener(listener);
    }

    public void removeSecondaryListener(final ValueListener listener)
    {
        assert AssertUtil.check(listener != null);
        assert (isAlive());
        assert AssertUtil.check(secondaryListeners != null);
        if (secondaryListeners != null)
        {
            final ListenerSet set = (ListenerSet)secondaryListeners.get(this);
            if (set != null)
            {
                set.removeListener(listener);
                if (set.getListenerCount() == 0)
                {
                    secondaryListeners.remove(this);
                }
            }
        }
    }

    // the inherited copy and type accessors delegate to the typed versions above

    @Override
    public AbstractNode copyNode()
    {
        // Every copy path and clone return copy(), so clone never uses Object.clone.
        return copy();
    }

    @Override
    public NodeType getNodeType()
    {
        // Both type accessors return the single DualReferenceHolderType instance.
        return getType();
    }

    @Override
    public ModelObject copyObject()
    {
        return copy();
    }

    @Override
    public ObjectType getObjectType()
    {
        return getType();
    }

    @Override
    public Object clone()
    {
        return copy();
    }
}

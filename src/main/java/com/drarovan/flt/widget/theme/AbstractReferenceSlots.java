/*
 * Keeps five style-value reference slots on a theme object, each with a getter, a public setter
 * that casts a generic reference value, a protected setter that does the change, an overridable
 * change hook, and add/remove listener methods. Each protected setter looks up its slot's
 * descriptor on the singleton returned by getContext, ignores equal values, calls
 * prepareReferenceChange, stores the new value, takes ownership when the descriptor's strength is
 * STRONG, runs the hook, notifies listeners, and finally releases the old value. Listener sets
 * live in static maps keyed by instance and are dropped by dispose or by removing the last
 * listener. Every copy method and class-info getter funnels into copy() and getContext().
 */
package com.drarovan.flt.widget.theme;

import java.util.HashMap;

import unnamed.ChangeContext;
import unnamed.ListenerSet;
import unnamed.ObjectClassInfo;
import unnamed.ObjectInstance;
import unnamed.ParameterSourceInfo;
import unnamed.ParameterTypeInfo;
import unnamed.ReferenceHolder;
import unnamed.ReferenceStrength;
import unnamed.ReferenceValue;
import unnamed.ValueListener;

/**
 * The protected constructor leaves all five slots null, so a subclass must call initSlots before
 * any getter returns a usable value.
 */
public abstract class AbstractReferenceSlots extends ThemeObject implements ReferenceHolder
{
	// Listener sets are kept per instance in static maps that are only created on demand.
	private static HashMap primaryListeners;
	/**
	 * Slot descriptors used by the setters: primary uses getCurrentAtomValueStyle, secondary
	 * getTrackAutomationStyle, tertiary getClipAutomationStyle, quaternary getClipModulationStyle
	 * and quinary getNoteExpressionStyle.
	 */
	protected StyleValue primary;
	private static HashMap secondaryListeners;
	protected StyleValue secondary;
	private static HashMap tertiaryListeners;
	protected StyleValue tertiary;
	private static HashMap quaternaryListeners;
	protected StyleValue quaternary;
	private static HashMap quinaryListeners;
	protected StyleValue quinary;

	@Override
	public ParameterTypeInfo getParameterTypeInfo()
	{
		// Every getXInfo override returns the same singleton from getContext, so all instances of
		// all subclasses share one class description.
		return this.getContext();
	}

	@Override
	public com.drarovan.ramona.core.ModelElement copyModelElement()
	{
		return this.copy();
	}

	@Override
	public ThemeObject copyThemeObject()
	{
		return this.copy();
	}

	protected AbstractReferenceSlots()
	{
	}

	/**
	 * Assigns the fields directly, with no prepareReferenceChange call, no ownership transfer and
	 * no listener events, which is why it is meant for initial setup rather than for later
	 * changes. The null checks sit inside assert statements, so they run only when assertions are
	 * enabled; otherwise a null is stored as given.
	 */
	protected final void initSlots(final StyleValue primary, final StyleValue secondary, final StyleValue tertiary,
			final StyleValue quaternary, final StyleValue quinary)
	{
		assert Preconditions.check(primary != null);
		this.primary = primary;
		assert Preconditions.check(secondary != null);
		this.secondary = secondary;
		assert Preconditions.check(tertiary != null);
		this.tertiary = tertiary;
		assert Preconditions.check(quaternary != null);
		this.quaternary = quaternary;
		assert Preconditions.check(quinary != null);
		this.quinary = quinary;
	}

	@Override
	public void dispose()
	{
		// Each static map holds an entry per instance; removing this instance's entries before
		// super.dispose keeps the shared maps from retaining a disposed object and its listeners.
		// The slot values themselves and their ownership are left untouched.
		assert Preconditions.check(!this.isDisposed());
		if (AbstractReferenceSlots.primaryListeners != null)
		{
			AbstractReferenceSlots.primaryListeners.remove(this);
		}
		if (AbstractReferenceSlots.secondaryListeners != null)
		{
			AbstractReferenceSlots.secondaryListeners.remove(this);
		}
		if (AbstractReferenceSlots.tertiaryListeners != null)
		{
			AbstractReferenceSlots.tertiaryListeners.remove(this);
		}
		if (AbstractReferenceSlots.quaternaryListeners != null)
		{
			AbstractReferenceSlots.quaternaryListeners.remove(this);
		}
		if (AbstractReferenceSlots.quinaryListeners != null)
		{
			AbstractReferenceSlots.quinaryListeners.remove(this);
		}
		super.dispose();
	}

	@Override
	public ThemeClassInfo getThemeClassInfo()
	{
		return this.getContext();
	}

	public ThemeElement copy()
	{
		// Both this and the result are cast to ThemeElement, so a concrete subclass that is not a
		// ThemeElement fails here with a ClassCastException.
		return (ThemeElement) new com.drarovan.ramona.core.ParameterCopier().copy((ThemeElement) this);
	}

	/**
	 * Always the same singleton, no matter which instance or subclass calls it; the setters read
	 * every slot descriptor from it.
	 */
	public ValueEventTimelineStyles getContext()
	{
		return ValueEventTimelineStyles.INSTANCE;
	}

	public StyleValue getPrimary()
	{
		assert this.isAccessAllowed();
		return this.primary;
	}

	/**
	 * With assertions disabled, a value that is not a StyleValue fails at the cast with a
	 * ClassCastException. A null passes the cast and reaches the protected setter, where the
	 * equals call throws a NullPointerException.
	 */
	public void setPrimary(final ReferenceValue value)
	{
		assert this.isAccessAllowed();
		assert Preconditions.check(value instanceof StyleValue);
		assert this.isAccessAllowed();
		this.setPrimary((StyleValue) value);
	}

	protected void setPrimary(final StyleValue value)
	{
		assert value != null;
		assert value instanceof StyleValue;
		assert this.isAccessAllowed();
		// The strength is read once, before any change, so adopting the new value and releasing
		// the old one follow the same rule even if the descriptor were changed from a listener.
		final boolean isStrong = this.getContext().getCurrentAtomValueStyle().getReferenceStrength() == ReferenceStrength.STRONG;
		// Equality uses StyleValue.equals, so assigning an equal but distinct object is a complete
		// no-op: there is no preparation, no ownership change, no hook call and no event.
		if (!value.equals(this.primary))
		{
			// Called before the field is overwritten, so the preparation still sees the old value
			// in the slot.
			this.prepareReferenceChange(this.getContext().getCurrentAtomValueStyle(), this, value, false);
			final StyleValue oldValue = this.primary;
			this.primary = value;
			// Strong references are owned by this object
			if (value != null && isStrong)
			{
				value.setOwner(this.getContext().getCurrentAtomValueStyle(), this);
				this.adoptReference(value);
			}
			// The hook runs after the field holds the new value and before listeners are told, so
			// a subclass can react first and read both the new field value and the old one.
			this.onPrimaryChanged(oldValue);
			if (AbstractReferenceSlots.primaryListeners != null)
			{
				final ListenerSet listener = (ListenerSet) AbstractReferenceSlots.primaryListeners.get(this);
				if (listener != null)
				{
					// Listeners receive the new value and then the old one. For example, replacing
					// A with B under STRONG strength makes B owned by this object, then fires (B,
					// A), and only afterwards clears A's owner.
					listener.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, this.getContext().getCurrentAtomValueStyle()), value, oldValue);
				}
			}
			// Ownership of the old value is dropped last, so while the hook and listeners run, the
			// old value still reports this object as its owner.
			if (oldValue != null && isStrong)
			{
				oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.ModelObject) null);
			}
		}
	}

	protected void onPrimaryChanged(final StyleValue oldValue)
	{
		assert this.isAccessAllowed();
	}

	/**
	 * Asserts that the object is not disposed, because dispose already cleared this instance's
	 * entries and any set created afterwards would stay in the static map. The map and the
	 * per-instance set are both created on first use.
	 */
	public void addPrimaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(!this.isDisposed());
		if (AbstractReferenceSlots.primaryListeners == null)
		{
			AbstractReferenceSlots.primaryListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.primaryListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			AbstractReferenceSlots.primaryListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * The assertion expects a prior add; without assertions, a missing map or set makes the call
	 * do nothing. When the count reaches zero the instance entry is removed, and a later add
	 * creates a fresh set.
	 */
	public void removePrimaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(AbstractReferenceSlots.primaryListeners != null);
		if (AbstractReferenceSlots.primaryListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.primaryListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					AbstractReferenceSlots.primaryListeners.remove(this);
				}
			}
		}
	}

	public StyleValue getSecondary()
	{
		assert this.isAccessAllowed();
		return this.secondary;
	}

	public void setSecondary(final ReferenceValue value)
	{
		assert this.isAccessAllowed();
		assert Preconditions.check(value instanceof StyleValue);
		assert this.isAccessAllowed();
		this.setSecondary((StyleValue) value);
	}

	/**
	 * Same sequence as setPrimary, with the track automation descriptor supplying the strength,
	 * the owner context and the event source.
	 */
	protected void setSecondary(final StyleValue value)
	{
		assert value != null;
		assert value instanceof StyleValue;
		assert this.isAccessAllowed();
		final boolean flag = this.getContext().getTrackAutomationStyle().getReferenceStrength() == ReferenceStrength.STRONG;
		if (!value.equals(this.secondary))
		{
			// Preparation comes before the assignment here as well, so it sees the outgoing value
			// in the field.
			this.prepareReferenceChange(this.getContext().getTrackAutomationStyle(), this, value, false);
			final StyleValue oldValue = this.secondary;
			this.secondary = value;
			if (value != null && flag)
			{
				value.setOwner(this.getContext().getTrackAutomationStyle(), this);
				this.adoptReference(value);
			}
			this.onSecondaryChanged(oldValue);
			if (AbstractReferenceSlots.secondaryListeners != null)
			{
				final ListenerSet listener = (ListenerSet) AbstractReferenceSlots.secondaryListeners.get(this);
				if (listener != null)
				{
					listener.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, this.getContext().getTrackAutomationStyle()), value, oldValue);
				}
			}
			// The release of the old value follows the listener notification, as in every setter.
			if (oldValue != null && flag)
			{
				oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.ModelObject) null);
			}
		}
	}

	protected void onSecondaryChanged(final StyleValue oldValue)
	{
		assert this.isAccessAllowed();
	}

	/**
	 * Works like addPrimaryListener but on the secondary map, which is separate, so a listener
	 * added here is told only about secondary changes.
	 */
	public void addSecondaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(!this.isDisposed());
		if (AbstractReferenceSlots.secondaryListeners == null)
		{
			AbstractReferenceSlots.secondaryListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.secondaryListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			AbstractReferenceSlots.secondaryListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeSecondaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(AbstractReferenceSlots.secondaryListeners != null);
		if (AbstractReferenceSlots.secondaryListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.secondaryListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					AbstractReferenceSlots.secondaryListeners.remove(this);
				}
			}
		}
	}

	public StyleValue getTertiary()
	{
		assert this.isAccessAllowed();
		return this.tertiary;
	}

	public void setTertiary(final ReferenceValue value)
	{
		assert this.isAccessAllowed();
		assert Preconditions.check(value instanceof StyleValue);
		assert this.isAccessAllowed();
		this.setTertiary((StyleValue) value);
	}

	/**
	 * Follows the shared setter sequence, with the clip automation descriptor as owner context and
	 * event source.
	 */
	protected void setTertiary(final StyleValue value)
	{
		assert value != null;
		assert value instanceof StyleValue;
		assert this.isAccessAllowed();
		final boolean flag = this.getContext().getClipAutomationStyle().getReferenceStrength() == ReferenceStrength.STRONG;
		if (!value.equals(this.tertiary))
		{
			this.prepareReferenceChange(this.getContext().getClipAutomationStyle(), this, value, false);
			final StyleValue oldValue = this.tertiary;
			this.tertiary = value;
			if (value != null && flag)
			{
				value.setOwner(this.getContext().getClipAutomationStyle(), this);
				this.adoptReference(value);
			}
			// The hook sees the new tertiary value in the field and the previous value as its
			// argument.
			this.onTertiaryChanged(oldValue);
			if (AbstractReferenceSlots.tertiaryListeners != null)
			{
				final ListenerSet listener = (ListenerSet) AbstractReferenceSlots.tertiaryListeners.get(this);
				if (listener != null)
				{
					listener.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, this.getContext().getClipAutomationStyle()), value, oldValue);
				}
			}
			if (oldValue != null && flag)
			{
				oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.ModelObject) null);
			}
		}
	}

	protected void onTertiaryChanged(final StyleValue oldValue)
	{
		assert this.isAccessAllowed();
	}

	/**
	 * The tertiary map is created lazily here and is never created by the setter, which only reads
	 * it.
	 */
	public void addTertiaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(!this.isDisposed());
		if (AbstractReferenceSlots.tertiaryListeners == null)
		{
			AbstractReferenceSlots.tertiaryListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.tertiaryListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			AbstractReferenceSlots.tertiaryListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeTertiaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(AbstractReferenceSlots.tertiaryListeners != null);
		if (AbstractReferenceSlots.tertiaryListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.tertiaryListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					AbstractReferenceSlots.tertiaryListeners.remove(this);
				}
			}
		}
	}

	public StyleValue getQuaternary()
	{
		assert this.isAccessAllowed();
		return this.quaternary;
	}

	public void setQuaternary(final ReferenceValue value)
	{
		assert this.isAccessAllowed();
		assert Preconditions.check(value instanceof StyleValue);
		assert this.isAccessAllowed();
		this.setQuaternary((StyleValue) value);
	}

	/**
	 * Follows the shared setter sequence, with the clip modulation descriptor deciding whether the
	 * new value is adopted and the old one released.
	 */
	protected void setQuaternary(final StyleValue value)
	{
		assert value != null;
		assert value instanceof StyleValue;
		assert this.isAccessAllowed();
		final boolean flag = this.getContext().getClipModulationStyle().getReferenceStrength() == ReferenceStrength.STRONG;
		if (!value.equals(this.quaternary))
		{
			this.prepareReferenceChange(this.getContext().getClipModulationStyle(), this, value, false);
			final StyleValue oldValue = this.quaternary;
			this.quaternary = value;
			if (value != null && flag)
			{
				value.setOwner(this.getContext().getClipModulationStyle(), this);
				this.adoptReference(value);
			}
			this.onQuaternaryChanged(oldValue);
			if (AbstractReferenceSlots.quaternaryListeners != null)
			{
				final ListenerSet listener = (ListenerSet) AbstractReferenceSlots.quaternaryListeners.get(this);
				if (listener != null)
				{
					listener.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, this.getContext().getClipModulationStyle()), value, oldValue);
				}
			}
			if (oldValue != null && flag)
			{
				oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.ModelObject) null);
			}
		}
	}

	protected void onQuaternaryChanged(final StyleValue oldValue)
	{
		assert this.isAccessAllowed();
	}

	public void addQuaternaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(!this.isDisposed());
		if (AbstractReferenceSlots.quaternaryListeners == null)
		{
			AbstractReferenceSlots.quaternaryListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.quaternaryListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			AbstractReferenceSlots.quaternaryListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Dropping the entry when it empties keeps instances without listeners out of the shared
	 * quaternary map.
	 */
	public void removeQuaternaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(AbstractReferenceSlots.quaternaryListeners != null);
		if (AbstractReferenceSlots.quaternaryListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.quaternaryListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					AbstractReferenceSlots.quaternaryListeners.remove(this);
				}
			}
		}
	}

	public StyleValue getQuinary()
	{
		assert this.isAccessAllowed();
		return this.quinary;
	}

	public void setQuinary(final ReferenceValue value)
	{
		assert this.isAccessAllowed();
		assert Preconditions.check(value instanceof StyleValue);
		assert this.isAccessAllowed();
		this.setQuinary((StyleValue) value);
	}

	/**
	 * Follows the shared setter sequence, with the note expression descriptor as owner context and
	 * event source.
	 */
	protected void setQuinary(final StyleValue value)
	{
		assert value != null;
		assert value instanceof StyleValue;
		assert this.isAccessAllowed();
		final boolean flag = this.getContext().getNoteExpressionStyle().getReferenceStrength() == ReferenceStrength.STRONG;
		if (!value.equals(this.quinary))
		{
			this.prepareReferenceChange(this.getContext().getNoteExpressionStyle(), this, value, false);
			final StyleValue oldValue = this.quinary;
			this.quinary = value;
			if (value != null && flag)
			{
				value.setOwner(this.getContext().getNoteExpressionStyle(), this);
				this.adoptReference(value);
			}
			this.onQuinaryChanged(oldValue);
			if (AbstractReferenceSlots.quinaryListeners != null)
			{
				final ListenerSet listener = (ListenerSet) AbstractReferenceSlots.quinaryListeners.get(this);
				if (listener != null)
				{
					listener.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, this.getContext().getNoteExpressionStyle()), value, oldValue);
				}
			}
			// Runs only under STRONG strength; under other strengths the old value's owner is left
			// as it was.
			if (oldValue != null && flag)
			{
				oldValue.setOwner((ChangeContext) null, (com.drarovan.ramona.core.ModelObject) null);
			}
		}
	}

	protected void onQuinaryChanged(final StyleValue oldValue)
	{
		assert this.isAccessAllowed();
	}

	public void addQuinaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(!this.isDisposed());
		if (AbstractReferenceSlots.quinaryListeners == null)
		{
			AbstractReferenceSlots.quinaryListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.quinaryListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			AbstractReferenceSlots.quinaryListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Like the other remove methods, removing a listener that was never added does not touch the
	 * map entry unless the set is already empty.
	 */
	public void removeQuinaryListener(final ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(AbstractReferenceSlots.quinaryListeners != null);
		if (AbstractReferenceSlots.quinaryListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) AbstractReferenceSlots.quinaryListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					AbstractReferenceSlots.quinaryListeners.remove(this);
				}
			}
		}
	}

	@Override
	public ObjectClassInfo getObjectClassInfo()
	{
		return this.getContext();
	}

	@Override
	public ObjectInstance copyObjectInstance()
	{
		return this.copy();
	}

	@Override
	public com.drarovan.ramona.core.ModelObject copyModelObject()
	{
		return this.copy();
	}

	@Override
	public ParameterSourceInfo getParameterSourceInfo()
	{
		return this.getContext();
	}

	/**
	 * Returns copy() rather than calling super.clone, so the result is the ParameterCopier copy
	 * and no CloneNotSupportedException can arise from this method.
	 */
	@Override
	public Object clone()
	{
		return this.copy();
	}
}

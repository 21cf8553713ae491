package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ListenerCursor;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;

/**
 * Item with a source and a target endpoint and a set of observable
 * parameters. Listeners are kept in static maps keyed by the item.
 */
public abstract class AbstractTrackedItem extends BaseObject6 implements
		EndpointLink
{
	/**
	 * Listener sets live in one static map per parameter, shared by every instance and keyed by
	 * the item, so items carry no per-instance listener fields. Each map is created lazily by the
	 * first add call and stays null until then.
	 */
	private static HashMap activeListeners;
	protected boolean active = true;
	private static HashMap expandedListeners;
	protected boolean expanded = true;
	private static HashMap sourceListeners;
	protected ParameterSnapshot5 source;
	private static HashMap targetListeners;
	protected ParameterSnapshot5 target;
	private static HashMap lockedListeners;
	protected boolean locked = false;
	private static HashMap hiddenListeners;
	protected boolean hidden = true;
	private static HashMap highlightedListeners;
	protected boolean highlighted = false;
	private static HashMap indexListeners;
	protected int index = 0;
	private static HashMap countListeners;
	protected int count = 0;

	/**
	 * Default constructor.
	 */
	protected AbstractTrackedItem()
	{
	}

	/**
	 * Loads the specified endpoints.
	 * @param inSource
	 *            The source endpoint.
	 * @param inTarget
	 *            The target endpoint.
	 */
	protected final void initEndpoints(
			final ParameterSnapshot5 inSource,
			final ParameterSnapshot5 inTarget)
	{
		//post: getSource() == inSource
		//post: getTarget() == inTarget
		//Preconditions.
		assert Asserts3.check(inSource != null);
		// Fields are assigned directly here, so no owner is set, no child is adopted, no change
		// hook runs and no listeners fire. Use setSource and setTarget when those effects are
		// wanted.
		source = inSource;
		assert Asserts3.check(inTarget != null);
		target = inTarget;
	}

	/**
	 * Removes all listener registrations of this object and disposes it.
	 */
	@Override
	public void dispose()
	{
		//Preconditions.
		assert Asserts3.check(!isDisposed());
		// Every registration this item holds is dropped before super.dispose(), so the static maps
		// keep no entry for a disposed item. A map that was never created is skipped.
		if (activeListeners != null)
		{
			activeListeners.remove(this);
		}
		if (expandedListeners != null)
		{
			expandedListeners.remove(this);
		}
		if (sourceListeners != null)
		{
			sourceListeners.remove(this);
		}
		if (targetListeners != null)
		{
			targetListeners.remove(this);
		}
		if (lockedListeners != null)
		{
			lockedListeners.remove(this);
		}
		if (hiddenListeners != null)
		{
			hiddenListeners.remove(this);
		}
		if (highlightedListeners != null)
		{
			highlightedListeners.remove(this);
		}
		if (indexListeners != null)
		{
			indexListeners.remove(this);
		}
		if (countListeners != null)
		{
			countListeners.remove(this);
		}
		// This runs last, so isDisposed() is still false while the entries are being removed.
		super.dispose();
	}

	/**
	 * Returns a copy of this object.
	 * 
	 * @return A copy of this object.
	 */
	public TrackedItem copy()
	{
		//Body.
		return (TrackedItem) new ParameterCopier()
				.copy((TrackedItem) this);
	}

	/**
	 * Returns the descriptor.
	 */
	public TrackedItemDescriptor _descriptor()
	{
		// Every item of this class shares the one descriptor instance. All descriptor views
		// further down return it.
		return TrackedItemDescriptor.INSTANCE;
	}

	/**
	 * Returns the {@link #active} parameter event.
	 */
	public BoolParameterRef activeEvent()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new BoolParameterRef(this, _descriptor().activeField());
	}

	/**
	 * Returns the value of the {@link #active} parameter.
	 */
	public boolean isActive()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return active;
	}

	/**
	 * Sets the value of the {@link #active} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setActive(final boolean value)
	{
		//pre: canAccess()
		//post: isActive() == value
		//Preconditions.
		assert canAccess();
		//Body.
		applyActive(value);
	}

	/**
	 * Applies an assigment to the {@link #active} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applyActive(final boolean value)
	{
		//pre: canAccess()
		//post: isActive() == value
		//Preconditions.
		assert canAccess();
		// Apply the changed value and notify listeners.
		if (value != active)
		{
			// The old value is captured before the field changes so it can be passed on to both
			// the hook and the listeners. An assignment of the current value exits earlier and
			// fires nothing.
			final boolean prev = active;
			active = value;
			// The hook runs before listeners are notified. An override therefore sees the new
			// value first, and any state it derives is already updated when listeners run.
			onActiveChanged(prev);
			if (activeListeners != null)
			{
				// No set for this item means no listener was ever added, or the last one was
				// removed.
				final ListenerSet listeners = (ListenerSet) activeListeners.get(this);
				if (listeners != null)
				{
					// A new event reference is built for each notification, so listeners get a
					// fresh object every time.
					listeners.fireValueChanged(activeEvent(), value, prev);
				}
			}
		}
	}

	/**
	 * Called from {@link #applyActive(boolean)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onActiveChanged(final boolean prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #activeEvent()}.
	 * @param w
	 *            The listener to add.
	 */
	public void addActiveListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
		if (activeListeners == null)
		{
			// The shared map is created lazily on the first registration for any instance.
			activeListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) activeListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			// One ListenerSet is kept per item and reused for later additions.
			activeListeners.put(this, listeners);
		}
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the {@link #activeEvent()}.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeActiveListener(final ValueListener w)
	{
		//pre: canAccess()
		//pre: activeListeners != null
		//Preconditions.
		assert canAccess();
		// Calling this before any listener was ever added trips the assertion. With assertions
		// off, the null check below makes the call a no-op.
		assert Asserts3.check(activeListeners != null);
		//Body.
		if (activeListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) activeListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					// The entry is removed once its set is empty, so the map holds no empty sets.
					// The next add call creates a fresh set.
					activeListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns the {@link #expanded} parameter event.
	 */
	public BoolParameterRef expandedEvent()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new BoolParameterRef(this, _descriptor().expandedField());
	}

	/**
	 * Returns the value of the {@link #expanded} parameter.
	 */
	public boolean isExpanded()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return expanded;
	}

	/**
	 * Sets the value of the {@link #expanded} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setExpanded(final boolean value)
	{
		//pre: canAccess()
		//post: isExpanded() == value
		//Preconditions.
		assert canAccess();
		//Body.
		applyExpanded(value);
	}

	/**
	 * Applies an assigment to the {@link #expanded} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applyExpanded(final boolean value)
	{
		//pre: canAccess()
		//post: isExpanded() == value
		//Preconditions.
		assert canAccess();
		// Apply the changed value and notify listeners.
		if (value != expanded)
		{
			final boolean prev = expanded;
			expanded = value;
			onExpandedChanged(prev);
			if (expandedListeners != null)
			{
				final ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(expandedEvent(), value, prev);
				}
			}
		}
	}

	/**
	 * Called from {@link #applyExpanded(boolean)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onExpandedChanged(final boolean prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #expandedEvent()}.
	 * @param w
	 *            The listener to add.
	 */
	public void addExpandedListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
		if (expandedListeners == null)
		{
			expandedListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			expandedListeners.put(this, listeners);
		}
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the {@link #expandedEvent()}.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeExpandedListener(final ValueListener w)
	{
		//pre: canAccess()
		//pre: expandedListeners != null
		//Preconditions.
		assert canAccess();
		assert Asserts3.check(expandedListeners != null);
		//Body.
		if (expandedListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					expandedListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns the value of the {@link #source} parameter.
	 */
	public ParameterSnapshot5 getSource()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return source;
	}

	/**
	 * Sets the value of the {@link #source} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setSource(final EventSource value)
	{
		//pre: canAccess()
		//pre: value instanceof ParameterSnapshot5
		//pre: canAccess()		
		//post: getSource() == value
		//Preconditions.
		assert canAccess();
		// The parameter is typed by the interface, but only ParameterSnapshot5 instances are
		// accepted. The cast below throws for any other type.
		assert Asserts3.check(value instanceof ParameterSnapshot5);
		assert canAccess();
		//Body.
		applySource((ParameterSnapshot5) value);
	}

	/**
	 * Applies an assigment to the {@link #source} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applySource(final ParameterSnapshot5 value)
	{
		//pre: value != null
		//pre: value instanceof ParameterSnapshot5
		//pre: canAccess()
		//post: getSource() == value
		//Preconditions.
		assert value != null;
		// value is typed ParameterSnapshot5 here, so this assertion can only fail for null.
		assert value instanceof ParameterSnapshot5;
		assert canAccess();
		// Ownership is only managed for strong references.
		final boolean weak = _descriptor().sourceField().getReferenceStrength() != ReferenceStrength.STRONG;
		// Apply the changed value and notify listeners.
		if (!value.equals(source))
		{
			// Change detection for references uses equals(), not identity. A distinct but equal
			// endpoint is treated as no change, and the field keeps the old object.
			final ParameterSnapshot5 prev = source;
			source = value;
			// For a strong reference, the new endpoint is owned by this item through the source
			// field before the hook and listeners run. Both therefore see a fully attached
			// endpoint.
			if (value != null && !weak)
			{
				value.setOwner(_descriptor().sourceField(), this);
				adoptChild(value);
			}
			// The hook receives the previous endpoint while it still has this item as owner.
			onSourceChanged(prev);
			if (sourceListeners != null)
			{
				final ListenerSet listeners = (ListenerSet) sourceListeners.get(this);
				if (listeners != null)
				{
					// Unlike the boolean and int parameters, a plain ValueChangeEvent on the field
					// is built here.
					listeners.fireValueChanged(new ValueChangeEvent(this,
							_descriptor().sourceField()), value, prev);
				}
			}
			// The previous endpoint is detached only after listeners have run, so they can still
			// inspect its owner. For weak references ownership is never touched, either here or
			// when attaching.
			if (prev != null && !weak)
			{
				prev.setOwner((FieldDescriptor) null, (AbstractNode) null);
			}
		}
	}

	/**
	 * Called from {@link #applySource(ParameterSnapshot5)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onSourceChanged(final ParameterSnapshot5 prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #source}
	 * parameter.
	 * @param w
	 *            The listener to add.
	 */
	public void addSourceListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
		if (sourceListeners == null)
		{
			sourceListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) sourceListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			sourceListeners.put(this, listeners);
		}
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the {@link #source}
	 * parameter.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeSourceListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: sourceListeners != null
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(sourceListeners != null);
		//Body.
		if (sourceListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) sourceListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					sourceListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns the value of the {@link #target} parameter.
	 */
	public ParameterSnapshot5 getTarget()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return target;
	}

	/**
	 * Sets the value of the {@link #target} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setTarget(final EventSource value)
	{
		//pre: canAccess()
		//pre: value instanceof ParameterSnapshot5
		//pre: canAccess()		
		//post: getTarget() == value
		//Preconditions.
		assert canAccess();
		assert Asserts3.check(value instanceof ParameterSnapshot5);
		assert canAccess();
		//Body.
		applyTarget((ParameterSnapshot5) value);
	}

	/**
	 * Applies an assigment to the {@link #target} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applyTarget(final ParameterSnapshot5 value)
	{
		//pre: value != null
		//pre: value instanceof ParameterSnapshot5
		//pre: canAccess()
		//post: getTarget() == value
		//Preconditions.
		assert value != null;
		assert value instanceof ParameterSnapshot5;
		assert canAccess();
		// Ownership is only managed for strong references.
		final boolean weak = _descriptor().targetField().getReferenceStrength() != ReferenceStrength.STRONG;
		// Apply the changed value and notify listeners.
		if (!value.equals(target))
		{
			// Same ordering as applySource. Assign the field, attach the new endpoint, run the
			// hook, notify listeners, then detach the previous endpoint.
			final ParameterSnapshot5 prev = target;
			target = value;
			// The new endpoint is attached only when the target field is declared with a strong
			// reference.
			if (value != null && !weak)
			{
				value.setOwner(_descriptor().targetField(),
						this);
				adoptChild(value);
			}
			onTargetChanged(prev);
			if (targetListeners != null)
			{
				final ListenerSet listeners = (ListenerSet) targetListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(new ValueChangeEvent(this,
							_descriptor().targetField()), value, prev);
				}
			}
			// The old endpoint's owner is cleared last, after every listener has seen the change.
			if (prev != null && !weak)
			{
				prev.setOwner((FieldDescriptor) null, (AbstractNode) null);
			}
		}
	}

	/**
	 * Called from {@link #applyTarget(ParameterSnapshot5)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onTargetChanged(final ParameterSnapshot5 prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #target}
	 * parameter.
	 * @param w
	 *            The listener to add.
	 */
	public void addTargetListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
		if (targetListeners == null)
		{
			targetListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) targetListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			targetListeners.put(this, listeners);
		}
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the {@link #target}
	 * parameter.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeTargetListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: targetListeners != null
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(targetListeners != null);
		//Body.
		if (targetListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) targetListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					targetListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns the {@link #locked} parameter event.
	 */
	public BoolParameterRef lockedEvent()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new BoolParameterRef(this, _descriptor().lockedField());
	}

	/**
	 * Returns the value of the {@link #locked} parameter.
	 */
	public boolean isLocked()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return locked;
	}

	/**
	 * Sets the value of the {@link #locked} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setLocked(final boolean value)
	{
		//pre: canAccess()
		//post: isLocked() == value
		//Preconditions.
		assert canAccess();
		//Body.
		applyLocked(value);
	}

	/**
	 * Applies an assigment to the {@link #locked} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applyLocked(final boolean value)
	{
		//pre: canAccess()
		//post: isLocked() == value
		//Preconditions.
		assert canAccess();
		// Apply the changed value and notify listeners.
		if (value != locked)
		{
			final boolean prev = locked;
			locked = value;
			onLockedChanged(prev);
			if (lockedListeners != null)
			{
				final ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(lockedEvent(), value, prev);
				}
			}
		}
	}

	/**
	 * Called from {@link #applyLocked(boolean)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onLockedChanged(final boolean prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #lockedEvent()}.
	 * @param w
	 *            The listener to add.
	 */
	public void addLockedListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
		if (lockedListeners == null)
		{
			lockedListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			lockedListeners.put(this, listeners);
		}
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the {@link #lockedEvent()}.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeLockedListener(final ValueListener w)
	{
		//pre: canAccess()
		//pre: lockedListeners != null
		//Preconditions.
		assert canAccess();
		assert Asserts3.check(lockedListeners != null);
		//Body.
		if (lockedListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					lockedListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns the {@link #hidden} parameter event.
	 */
	public BoolParameterRef hiddenEvent()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new BoolParameterRef(this, _descriptor().hiddenField());
	}

	/**
	 * Returns the value of the {@link #hidden} parameter.
	 */
	public boolean isHidden()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return hidden;
	}

	/**
	 * Sets the value of the {@link #hidden} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setHidden(final boolean value)
	{
		//pre: canAccess()
		//post: isHidden() == value
		//Preconditions.
		assert canAccess();
		//Body.
		applyHidden(value);
	}

	/**
	 * Applies an assigment to the {@link #hidden} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applyHidden(final boolean value)
	{
		//pre: canAccess()
		//post: isHidden() == value
		//Preconditions.
		assert canAccess();
		// Apply the changed value and notify listeners.
		if (value != hidden)
		{
			final boolean prev = hidden;
			hidden = value;
			onHiddenChanged(prev);
			if (hiddenListeners != null)
			{
				final ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(hiddenEvent(), value, prev);
				}
			}
		}
	}

	/**
	 * Called from {@link #applyHidden(boolean)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onHiddenChanged(final boolean prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #hiddenEvent()}.
	 * @param w
	 *            The listener to add.
	 */
	public void addHiddenListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
		if (hiddenListeners == null)
		{
			hiddenListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			hiddenListeners.put(this, listeners);
		}
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the {@link #hiddenEvent()}.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeHiddenListener(final ValueListener w)
	{
		//pre: canAccess()
		//pre: hiddenListeners != null
		//Preconditions.
		assert canAccess();
		assert Asserts3.check(hiddenListeners != null);
		//Body.
		if (hiddenListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					hiddenListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns the {@link #highlighted} parameter event.
	 */
	public BoolParameterRef highlightedEvent()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new BoolParameterRef(this, _descriptor().highlightedField());
	}

	/**
	 * Returns the value of the {@link #highlighted} parameter.
	 */
	public boolean isHighlighted()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return highlighted;
	}

	/**
	 * Sets the value of the {@link #highlighted} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setHighlighted(final boolean value)
	{
		//pre: canAccess()
		//post: isHighlighted() == value
		//Preconditions.
		assert canAccess();
		//Body.
		applyHighlighted(value);
	}

	/**
	 * Applies an assigment to the {@link #highlighted} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applyHighlighted(final boolean value)
	{
		//pre: canAccess()
		//post: isHighlighted() == value
		//Preconditions.
		assert canAccess();
		// Apply the changed value and notify listeners.
		if (value != highlighted)
		{
			final boolean prev = highlighted;
			highlighted = value;
			onHighlightedChanged(prev);
			if (highlightedListeners != null)
			{
				final ListenerSet listeners = (ListenerSet) highlightedListeners
						.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(highlightedEvent(), value, prev);
				}
			}
		}
	}

	/**
	 * Called from {@link #applyHighlighted(boolean)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onHighlightedChanged(final boolean prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #highlightedEvent()}.
	 * @param w
	 *            The listener to add.
	 */
	public void addHighlightedListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
		if (highlightedListeners == null)
		{
			highlightedListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) highlightedListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			highlightedListeners.put(this, listeners);
		}
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the
	 * {@link #highlightedEvent()}.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeHighlightedListener(final ValueListener w)
	{
		//pre: canAccess()
		//pre: highlightedListeners != null
		//Preconditions.
		assert canAccess();
		assert Asserts3.check(highlightedListeners != null);
		//Body.
		if (highlightedListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) highlightedListeners
					.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					highlightedListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns the {@link #index} parameter event.
	 */
	public Event indexEvent()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new Event(this, _descriptor().indexField());
	}

	/**
	 * Returns the value of the {@link #index} parameter.
	 */
	public int getIndex()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return index;
	}

	/**
	 * Sets the value of the {@link #index} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setIndex(int value)
	{
		//pre: canAccess()
		//post: getIndex() == value
		//Preconditions.
		assert canAccess();
		//Body.
		//Manage parameter changes beyond the range of the 'int' primitive.
		value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
		// Values equal to the current index are dropped in applyIndex without an event.
		applyIndex(value);
	}

	/**
	 * Applies an assigment to the {@link #index} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applyIndex(final int value)
	{
		//pre: value >= Integer.MIN_VALUE
		//pre: value <= Integer.MAX_VALUE
		//pre: canAccess()
		//post: getIndex() == value
		//Manage parameter changes beyond the range of the 'int' primitive.
		assert Asserts3.check(value >= Integer.MIN_VALUE);
		assert Asserts3.check(value <= Integer.MAX_VALUE);
		//Preconditions.
		assert canAccess();
		// Apply the changed value and notify listeners.
		if (value != index)
		{
			// The int parameters follow the boolean pattern. The hook runs first, then listeners
			// get the new and previous values.
			final int prev = index;
			index = value;
			onIndexChanged(prev);
			if (indexListeners != null)
			{
				final ListenerSet listeners = (ListenerSet) indexListeners.get(this);
				if (listeners != null)
				{
					// Listeners receive a plain Event on the index field rather than a
					// BoolParameterRef.
					listeners.fireValueChanged(indexEvent(), value, prev);
				}
			}
		}
	}

	/**
	 * Called from {@link #applyIndex(int)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onIndexChanged(final int prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #indexEvent()}.
	 * @param w
	 *            The listener to add.
	 */
	public void addIndexListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
		if (indexListeners == null)
		{
			indexListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) indexListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			indexListeners.put(this, listeners);
		}
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the {@link #indexEvent()}.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeIndexListener(final ValueListener w)
	{
		//pre: canAccess()
		//pre: indexListeners != null
		//Preconditions.
		assert canAccess();
		assert Asserts3.check(indexListeners != null);
		//Body.
		if (indexListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) indexListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					indexListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns the {@link #count} parameter event.
	 */
	public Event countEvent()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new Event(this, _descriptor().countField());
	}

	/**
	 * Returns the value of the {@link #count} parameter.
	 */
	public int getCount()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return count;
	}

	/**
	 * Sets the value of the {@link #count} parameter.
	 * @param value
	 *            The new value.
	 */
	public void setCount(int value)
	{
		//pre: canAccess()
		//post: getCount() == value
		//Preconditions.
		assert canAccess();
		//Body.
		//Manage parameter changes beyond the range of the 'int' primitive.
		value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
		// Values equal to the current count are dropped in applyCount without an event.
		applyCount(value);
	}

	/**
	 * Applies an assigment to the {@link #count} parameter.
	 * @param value
	 *            The new value.
	 */
	protected void applyCount(final int value)
	{
		//pre: value >= Integer.MIN_VALUE
		//pre: value <= Integer.MAX_VALUE
		//pre: canAccess()
		//post: getCount() == value
		//Manage parameter changes beyond the range of the 'int' primitive.
		assert Asserts3.check(value >= Integer.MIN_VALUE);
		assert Asserts3.check(value <= Integer.MAX_VALUE);
		//Preconditions.
		assert canAccess();
		// Apply the changed value and notify listeners.
		if (value != count)
		{
			final int prev = count;
			count = value;
			onCountChanged(prev);
			if (countListeners != null)
			{
				final ListenerSet listeners = (ListenerSet) countListeners.get(this);
				if (listeners != null)
				{
					// Listeners receive a plain Event on the count field.
					listeners.fireValueChanged(countEvent(), value, prev);
				}
			}
		}
	}

	/**
	 * Called from {@link #applyCount(int)} when the parameter value changes.
	 * @param prev
	 *            The previous parameter value.
	 */
	protected void onCountChanged(final int prev)
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
	}

	/**
	 * Adds a listener for value change events on the {@link #countEvent()}.
	 * @param w
	 *            The listener to add.
	 */
	public void addCountListener(final ValueListener w)
	{
		//pre: w != null
		//pre: canAccess()
		//pre: !isDisposed()
		//Preconditions.
		assert Asserts3.check(w != null);
		assert canAccess();
		assert Asserts3.check(!isDisposed());
		//Body.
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
		listeners.addListener(w);
	}

	/**
	 * Removes a listener for value change events on the {@link #countEvent()}.
	 * @param w
	 *            The listener to remove.
	 */
	public void removeCountListener(final ValueListener w)
	{
		//pre: canAccess()
		//pre: countListeners != null
		//Preconditions.
		assert canAccess();
		assert Asserts3.check(countListeners != null);
		//Body.
		if (countListeners != null)
		{
			final ListenerSet listeners = (ListenerSet) countListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(w);
				if (listeners.getListenerCount() == 0)
				{
					countListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Returns a {@link ListenerCursor} for the source link property.
	 * @return The listener cursor.
	 */
	public ListenerCursor sourceLink()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new ListenerCursor(
				this,
				_descriptor()
						.sourceLinkField());
	}

	/**
	 * Returns a {@link ListenerCursor} for the target link property.
	 * @return The listener cursor.
	 */
	public ListenerCursor targetLink()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new ListenerCursor(
				this,
				_descriptor()
						.targetLinkField());
	}

	/**
	 * Returns a {@link ListenerCursor} for the reference link property.
	 * @return The listener cursor.
	 */
	public ListenerCursor referenceLink()
	{
		//pre: canAccess()
		//Preconditions.
		assert canAccess();
		//Body.
		return new ListenerCursor(
				this,
				_descriptor()
						.referenceLinkField());
	}

	/**
	 * Checks the invariants of this object. If an object's invariant is not
	 * satisfied at the time this function is called, it throws an
	 * {@link InvariantFailedException}.
	 */
	@Override
	public void checkInvariants() throws InvariantFailedException
	{
		//pre: true
		//Body.
		super.checkInvariants();
	}

	/**
	 * Every descriptor view below returns the same shared descriptor, typed for each interface.
	 */
	@Override
	public ParameterType9 getDescriptorCore()
	{
		return _descriptor();
	}

	/**
	 * Every snapshot view below returns a fresh copy from copy(). The copies are independent, so
	 * two calls never return the same object.
	 */
	@Override
	public Container getSnapshotCopy()
	{
		return copy();
	}

	@Override
	public ModelDescriptor getDescriptorView()
	{
		return _descriptor();
	}

	@Override
	public BaseObject6 getSnapshotBase()
	{
		return copy();
	}

	@Override
	public Context2 getDescriptorInfo()
	{
		return _descriptor();
	}

	@Override
	public Component getSnapshotModel()
	{
		return copy();
	}

	@Override
	public TypeInfo2 getDescriptorModel()
	{
		return _descriptor();
	}

	@Override
	public CopyView getSnapshotView()
	{
		return copy();
	}

	@Override
	public AbstractNode getSnapshotHandle()
	{
		return copy();
	}

	@Override
	public ParameterSource3 getDescriptorHandle()
	{
		return _descriptor();
	}

	/**
	 * clone() delegates to the ParameterCopier path rather than Object.clone(), so any copying
	 * rules live in copy().
	 */
	@Override
	public Object clone()
	{
		return copy();
	}
}

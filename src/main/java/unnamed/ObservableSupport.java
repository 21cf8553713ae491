/*
 * Base for document nodes that hold one Mode value, starting at Mode.UNSUPPORTED, and report
 * changes to it. setValue passes through applyValue to updateValue. On a real change, updateValue
 * records the change in the owner's context, stores the value, calls the onValueChanged hook and
 * then notifies listeners. Listeners live in a single static map shared by all instances and keyed
 * by node. The map is created on the first registration, and a node's entry is removed when its
 * last listener leaves or when the node is deleted.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.ModeEvent;

import java.util.HashMap;

public abstract class ObservableSupport extends DocumentNode implements ValueHolder
{
	protected Mode value;

	protected ObservableSupport()
	{
		value = Mode.UNSUPPORTED;
	}

	/**
	 * Assigns the value directly: no change record, no hook call and no listener event.
	 */
	protected final void setValueUnchecked(final Mode value)
	{
		this.value = value;
	}

	@Override
	public void delete()
	{
		assert Preconditions.check(!isDeleted());
		if (listenersByOwner != null)
		{
			listenersByOwner.remove(this);
		}
		super.delete();
	}

	@Override
	public abstract Track getTrack();

	@Override
	public ValueOwner getOwner()
	{
		// Throws unless a subclass overrides it, and createView and updateValue both call it, so
		// subclasses that change values must supply an owner.
		throw new IllegalStateException();
	}

	public ModeEvent createView()
	{
		assert isAccessAllowed();
		return new ModeEvent(this,
				getOwner().getContext());
	}

	public Mode getValue()
	{
		assert isAccessAllowed();
		return value;
	}

	public final void setValue(final Mode value)
	{
		assert isAccessAllowed();
		applyValue(value);
	}

	protected void applyValue(final Mode value)
	{
		assert isAccessAllowed();
		updateValue(value);
	}

	protected void updateValue(final Mode value)
	{
		assert isAccessAllowed();
		assert Preconditions.check(value != null);
		// An equal value is ignored, so no record or event is produced; a null value fails the
		// precondition above.
		if (!value.equals(this.value))
		{
			recordValueChange(getOwner().getContext(), this, value);
			final Mode oldValue = this.value;
			this.value = value;
			onValueChanged(oldValue);
			if (listenersByOwner != null)
			{
				final ListenerSet listenerSet = listenersByOwner.get(this);
				if (listenerSet != null)
				{
					listenerSet.fireValueChanged(createView(), value, oldValue);
				}
			}
		}
	}

	protected void onValueChanged(final Mode valueBefore)
	{
		assert isAccessAllowed();
	}

	public void addValueListener(final ValueListener listener)
	{
		assert (Preconditions.check(listener != null));
		assert isAccessAllowed();
		assert Preconditions.check(!isDeleted());
		if (listenersByOwner == null)
		{
			listenersByOwner = new HashMap<ObservableSupport, ListenerSet>();
		}
		ListenerSet listenerSet = listenersByOwner.get(this);
		if (listenerSet == null)
		{
			listenerSet = new ListenerSet();
			listenersByOwner.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	public void removeValueListener(final ValueListener listener)
	{
		assert isAccessAllowed();
		assert Preconditions.check(listenersByOwner != null);
		if (listenersByOwner != null)
		{
			final ListenerSet listenerSet = listenersByOwner.get(this);
			if (listenerSet != null)
			{
				listenerSet.removeListener(listener);
				// Dropping the emptied set stops the shared static map from keeping a reference to
				// a node that has no listeners.
				if (listenerSet.getListenerCount() == 0)
				{
					listenersByOwner.remove(this);
				}
			}
		}
	}

	private static HashMap<ObservableSupport, ListenerSet> listenersByOwner;
}

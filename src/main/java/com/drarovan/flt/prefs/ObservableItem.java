/*
 * Base class for preference items with six string or state fields, five of which (name, state,
 * hint, key, category) can be watched for changes. Each watched field follows the same pattern: a
 * public setter calls a protected apply method, which ignores unchanged values. For a real change,
 * the apply method announces it via fireBeforeChange, stores the new value, runs an overridable
 * hook and then notifies that field's listeners. Listeners live in static maps keyed by the owning
 * item. dispose() drops this item's entries from those maps before the parent cleanup runs.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.ListenerSet;
import unnamed.ParameterObject;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.ValueListener;

/**
 * Copy, clone and context requests from the implemented interfaces all resolve to copy() and the
 * shared ItemContext.INSTANCE.
 */
public abstract class ObservableItem extends AbstractNode implements ParameterObject
{
	protected String name = "";

	protected String description = "";

	/**
	 * New items start ACTIVE and every string field starts empty, so a getter never returns null
	 * before init runs.
	 */
	protected ItemState state = ItemState.ACTIVE;

	protected String hint = "";

	protected String key = "";

	protected String category = "";

	protected ObservableItem()
	{
	}

	/**
	 * Writes the fields directly, so no before-change event, hook or listener runs; use it for
	 * initial setup, not for later edits that others must observe.
	 */
	protected final void init( final String name, final String description, final ItemState state, final String hint, final String key, final String category )
	{
		this.name = name;
		this.description = description;
		this.state = state;
		this.hint = hint;
		this.key = key;
		this.category = category;
	}

	@Override
	public void dispose()
	{
		// Removing this item's key from each listener map stops the static maps from holding on to
		// a disposed item and its listeners.
		assert Asserts.check( !isDisposed() );
		if( nameListeners != null )
			nameListeners.remove( this );
		if( stateListeners != null )
			stateListeners.remove( this );
		if( hintListeners != null )
			hintListeners.remove( this );
		if( keyListeners != null )
			keyListeners.remove( this );
		if( categoryListeners != null )
			categoryListeners.remove( this );
		super.dispose();
	}

	/**
	 * Copying goes through ParameterCopier and the result is cast to PreferenceItem.
	 */
	public PreferenceItem copy() {
		return (PreferenceItem) (new ParameterCopier()).copy((PreferenceItem) this);
	}

	public ItemContext context()
	{
		return ItemContext.INSTANCE;
	}

	public NameView namePath()
	{
		assert isValid();
		// Builds a fresh view each call, pairing this item with the name path taken from the
		// shared context.
		return new NameView( this, context().getNamePath() );
	}
	public String getName()
	{
		assert isValid();
		return name;
	}
	public void setName( String value )
	{
		assert isValid();
		applyName( value );
	}
	/**
	 * Overriding setName still routes through here, so subclasses can replace the entry point
	 * without duplicating the event sequence.
	 */
	protected void applyName( String value )
	{
		assert isValid();
		assert value != null;
		// Equal values are a no-op; for example, with name "a", setName("a") fires nothing, while
		// setName("b") fires before-change with "b", stores it, calls onNameChanged("a") and sends
		// listeners ("b", "a").
		if( !value.equals( name ) )
		{
			// The before-change notice goes out while the field still holds the old value, so
			// receivers can read the state prior to the edit.
			fireBeforeChange( context().getNamePath(), this, value );
			String oldValue = name;
			name = value;
			// The hook runs before listeners, so any subclass bookkeeping is done by the time
			// observers see the change.
			onNameChanged( oldValue );
			if( nameListeners != null )
			{
				ListenerSet listeners = nameListeners.get( this );
				if( listeners != null )
					listeners.fireValueChanged( namePath(), value, oldValue );
			}
		}
	}
	/**
	 * Called only after a real change, with the field already updated; the default does nothing.
	 */
	protected void onNameChanged(String oldValue)
	{
		assert isValid();
		// Implement in subclass.
	}
	public void addNameListener( ValueListener listener )
	{
		assert Asserts.check( listener != null );
		assert isValid();
		assert Asserts.check( !isDisposed() );
		// The shared map is created on the first listener registration of any item, so it may be
		// null until then.
		if( nameListeners == null )
			nameListeners = new HashMap<Object, ListenerSet<ValueListener>>();
		ListenerSet listeners = nameListeners.get( this );
		if( listeners == null )
		{
			listeners = new ListenerSet();
			// Each item gets its own ListenerSet, created the first time that item registers a
			// listener for this field.
			nameListeners.put( this, listeners );
		}
		listeners.addListener( listener );
	}

	public void removeNameListener( ValueListener listener )
	{
		assert isValid();
		assert Asserts.check( nameListeners != null );
		// The null check keeps removal harmless when assertions are off and no listener was ever
		// added.
		if( nameListeners != null )
		{
			ListenerSet listeners = nameListeners.get( this );
			if( listeners != null )
			{
				listeners.removeListener( listener );
				// Dropping an emptied set removes the item's key, so the map only holds items that
				// still have listeners.
				if( listeners.getListenerCount() == 0 )
					nameListeners.remove( this );
			}
		}
	}

	public String getDescription()
	{
		return description;
	}
	public ModeEvent descriptionPath()
	{
		assert isValid();
		return new ModeEvent( this, context().getDescriptionPath() );
	}

	public ItemState getState()
	{
		assert isValid();
		return state;
	}
	public void setState( ItemState value )
	{
		assert isValid();
		applyState( value );
	}
	protected void applyState( ItemState value )
	{
		assert isValid();
		assert value != null;
		// Same sequence as applyName: assert non-null, skip equal values, announce, store, run the
		// hook, then notify.
		if( !value.equals( state ) )
		{
			fireBeforeChange( context().getDescriptionPath(), this, value );
			ItemState oldValue = state;
			state = value;
			onStateChanged( oldValue );
			if( stateListeners != null )
			{
				ListenerSet listeners = stateListeners.get( this );
				if( listeners != null )
					listeners.fireValueChanged( descriptionPath(), value, oldValue );
			}
		}
	}
	protected void onStateChanged(ItemState oldValue)
	{
		assert isValid();
		// Implement in subclass.
	}
	public void addStateListener( ValueListener listener )
	{
		assert Asserts.check( listener != null );
		assert isValid();
		assert Asserts.check( !isDisposed() );
		if( stateListeners == null )
			stateListeners = new HashMap<Object, ListenerSet<ValueListener>>();
		ListenerSet listeners = stateListeners.get( this );
		if( listeners == null )
		{
			listeners = new ListenerSet();
			stateListeners.put( this, listeners );
		}
		listeners.addListener( listener );
	}

	public void removeStateListener( ValueListener listener )
	{
		assert isValid();
		assert Asserts.check( stateListeners != null );
		if( stateListeners != null )
		{
			ListenerSet listeners = stateListeners.get( this );
			if( listeners != null )
			{
				listeners.removeListener( listener );
				if( listeners.getListenerCount() == 0 )
					stateListeners.remove( this );
			}
		}
	}

	public NameView hintPath()
	{
		assert isValid();
		// Like the other path methods, returns a new view for each call instead of a cached one.
		return new NameView( this, context().getHintPath() );
	}
	public String getHint()
	{
		assert isValid();
		return hint;
	}
	public void setHint( String value )
	{
		assert isValid();
		applyHint( value );
	}
	protected void applyHint( String value )
	{
		assert isValid();
		assert value != null;
		// A hint change follows the same steps as the other fields; the returned path identifies
		// which field changed for listeners.
		if( !value.equals( hint ) )
		{
			fireBeforeChange( context().getHintPath(), this, value );
			String oldValue = hint;
			hint = value;
			onHintChanged( oldValue );
			if( hintListeners != null )
			{
				ListenerSet listeners = hintListeners.get( this );
				if( listeners != null )
					listeners.fireValueChanged( hintPath(), value, oldValue );
			}
		}
	}
	protected void onHintChanged(String oldValue)
	{
		assert isValid();
		// Implement in subclass.
	}
	public void addHintListener( ValueListener listener )
	{
		assert Asserts.check( listener != null );
		assert isValid();
		assert Asserts.check( !isDisposed() );
		if( hintListeners == null )
			hintListeners = new HashMap<Object, ListenerSet<ValueListener>>();
		ListenerSet listeners = hintListeners.get( this );
		if( listeners == null )
		{
			listeners = new ListenerSet();
			hintListeners.put( this, listeners );
		}
		listeners.addListener( listener );
	}

	public void removeHintListener( ValueListener listener )
	{
		assert isValid();
		assert Asserts.check( hintListeners != null );
		if( hintListeners != null )
		{
			ListenerSet listeners = hintListeners.get( this );
			if( listeners != null )
			{
				listeners.removeListener( listener );
				if( listeners.getListenerCount() == 0 )
					hintListeners.remove( this );
			}
		}
	}

	public NameView keyPath()
	{
		assert isValid();
		return new NameView( this, context().getKeyPath() );
	}
	public String getKey()
	{
		assert isValid();
		return key;
	}
	public void setKey( String value )
	{
		assert isValid();
		applyKey( value );
	}
	protected void applyKey( String value )
	{
		assert isValid();
		assert value != null;
		// Compared with equals, so a key with the same characters but a different String instance
		// does not trigger events.
		if( !value.equals( key ) )
		{
			fireBeforeChange( context().getKeyPath(), this, value );
			String oldValue = key;
			key = value;
			onKeyChanged( oldValue );
			if( keyListeners != null )
			{
				ListenerSet listeners = keyListeners.get( this );
				if( listeners != null )
					listeners.fireValueChanged( keyPath(), value, oldValue );
			}
		}
	}
	protected void onKeyChanged(String oldValue)
	{
		assert isValid();
		// Implement in subclass.
	}
	public void addKeyListener( ValueListener listener )
	{
		assert Asserts.check( listener != null );
		assert isValid();
		assert Asserts.check( !isDisposed() );
		if( keyListeners == null )
			keyListeners = new HashMap<Object, ListenerSet<ValueListener>>();
		ListenerSet listeners = keyListeners.get( this );
		if( listeners == null )
		{
			listeners = new ListenerSet();
			keyListeners.put( this, listeners );
		}
		listeners.addListener( listener );
	}

	public void removeKeyListener( ValueListener listener )
	{
		assert isValid();
		assert Asserts.check( keyListeners != null );
		if( keyListeners != null )
		{
			ListenerSet listeners = keyListeners.get( this );
			if( listeners != null )
			{
				listeners.removeListener( listener );
				if( listeners.getListenerCount() == 0 )
					keyListeners.remove( this );
			}
		}
	}

	public NameView categoryPath()
	{
		assert isValid();
		return new NameView( this, context().getCategoryPath() );
	}
	public String getCategory()
	{
		assert isValid();
		return category;
	}
	public void setCategory( String value )
	{
		assert isValid();
		applyCategory( value );
	}
	protected void applyCategory( String value )
	{
		assert isValid();
		assert value != null;
		// Category follows the same sequence: equal values are ignored, and a real change triggers
		// before-change, hook and listeners in that order.
		if( !value.equals( category ) )
		{
			fireBeforeChange( context().getCategoryPath(), this, value );
			String oldValue = category;
			category = value;
			onCategoryChanged( oldValue );
			if( categoryListeners != null )
			{
				ListenerSet listeners = categoryListeners.get( this );
				if( listeners != null )
					listeners.fireValueChanged( categoryPath(), value, oldValue );
			}
		}
	}
	protected void onCategoryChanged(String oldValue)
	{
		assert isValid();
		// Implement in subclass.
	}
	public void addCategoryListener( ValueListener listener )
	{
		assert Asserts.check( listener != null );
		assert isValid();
		assert Asserts.check( !isDisposed() );
		if( categoryListeners == null )
			categoryListeners = new HashMap<Object, ListenerSet<ValueListener>>();
		ListenerSet listeners = categoryListeners.get( this );
		if( listeners == null )
		{
			listeners = new ListenerSet();
			categoryListeners.put( this, listeners );
		}
		listeners.addListener( listener );
	}

	public void removeCategoryListener( ValueListener listener )
	{
		assert isValid();
		assert Asserts.check( categoryListeners != null );
		if( categoryListeners != null )
		{
			ListenerSet listeners = categoryListeners.get( this );
			if( listeners != null )
			{
				listeners.removeListener( listener );
				if( listeners.getListenerCount() == 0 )
					categoryListeners.remove( this );
			}
		}
	}

	// Listener sets are shared across instances and keyed by the owning item.
	private static HashMap<Object, ListenerSet<ValueListener>> nameListeners;
	/**
	 * Static, so all items share one map per field; entries are looked up with this item as the
	 * key.
	 */
	private static HashMap<Object, ListenerSet<ValueListener>> stateListeners;
	private static HashMap<Object, ListenerSet<ValueListener>> hintListeners;
	private static HashMap<Object, ListenerSet<ValueListener>> keyListeners;
	private static HashMap<Object, ListenerSet<ValueListener>> categoryListeners;

	@Override
	public AbstractNode copyNode() {
		// Delegates to copy(), so the node copy is a PreferenceItem made by ParameterCopier.
		return this.copy();
	}

	@Override
	public ParameterType contextBase() {
		return this.context();
	}

	@Override
	public Container copyEbc() {
		return this.copy();
	}

	@Override
	public ParameterSource contextAs() {
		return this.context();
	}

	@Override
	public Object clone() {
		return this.copy();
	}
}

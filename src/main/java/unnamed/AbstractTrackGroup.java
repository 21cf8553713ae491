/*
 * Holds the shared state of a track group: four integer properties (index, slot, mode and depth),
 * an optional attached document and a lazily built evaluation scope. Each property follows one
 * path: setX passes the value to applyX, which stores it only when it differs, runs the onXChanged
 * hook with the old value and then notifies the listeners registered for this instance. Listener
 * sets live in static maps keyed by the group itself, so dispose must run to drop this instance's
 * entries. The owner and factory overrides at the end all route to getGroupOwner and
 * createGroupNode, which concrete subclasses supply.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

/**
 * Concrete subclasses must override getGroupOwner, since the base version throws, and implement
 * createGroupNode; every reference, owner and factory method below depends on one of the two.
 */
public abstract class AbstractTrackGroup extends BaseCopy implements EvalScopeHolder  {
	//-------------------------------------------------------------------------
	protected AbstractTrackGroup()
	{
	}

	//-------------------------------------------------------------------------
	protected final void setDocument(com.drarovan.flt.document.core.iface.TrackContainer document)
	{
		assert Invariants2.check(document != null);
		this.document = document;
		// The attach hook fires only once the group is initialized; if the document arrives first,
		// initialize fires it instead, so the hook runs after both steps whichever order they come
		// in.
		if (initialized) {
			onDocumentAttached(document);
		}
	}

	//-------------------------------------------------------------------------
	@Override
	public void initialize()
	{
		// The base initialization runs before the flag is set, so a setDocument call made during
		// it does not yet trigger the attach hook; the check below covers that case.
		super.initialize();
		initialized = true;

		if (document != null) {
			onDocumentAttached(document);
		}
	}

	//-------------------------------------------------------------------------
	/**
	 * Brings the group up to date after a change: checks its invariants.
	 */
	public void update() throws InvariantFailedException
	{
		// Any InvariantFailedException raised by the base checks propagates to the caller.
		checkInvariants();
	}

	//-------------------------------------------------------------------------
	@Override
	public void dispose()
	{
		// Disposing twice fails this precondition when assertions are enabled.
		assert Invariants2.check(!isDisposed());

		// The detach hook receives the document before the field is cleared, so subclasses can
		// undo what onDocumentAttached set up.
		if (document != null) {
			onDocumentDetached(document);
			document = null;
		}

		// The listener maps are static and hold this instance as a key, so without these removals
		// a disposed group would stay reachable from them along with its listeners.
		if (indexListeners != null) {
			indexListeners.remove(this);
		}
		if (slotListeners != null) {
			slotListeners.remove(this);
		}
		if (modeListeners != null) {
			modeListeners.remove(this);
		}
		if (depthListeners != null) {
			depthListeners.remove(this);
		}

		super.dispose();
	}
	
	//-------------------------------------------------------------------------
	public abstract TrackGroupNode createGroupNode();
	
	//-------------------------------------------------------------------------
	public GroupTrackOwner getGroupOwner()
	{
		// Any call that needs the owner, such as createTrackRef or the owner getters below, fails
		// here until a subclass overrides this.
		throw new IllegalStateException(); // Should be overridden by concrete classes.
	}
	
	//-------------------------------------------------------------------------
	@Override
	public com.drarovan.ramona.core.ValueReference createReference()
	{
		// The reference handed out for this group is the track reference, built from the owner's
		// track parameter.
		return createTrackRef();
	}
	
	/**
	 * Empty hook for subclasses, called from setDocument or initialize; onDocumentDetached is its
	 * counterpart, called from dispose.
	 */
	protected void onDocumentAttached(com.drarovan.flt.document.core.iface.TrackContainer document)
	{
		assert document != null;
	}

	protected void onDocumentDetached(com.drarovan.flt.document.core.iface.TrackContainer document)
	{
		assert document != null;
	}

	public com.drarovan.flt.document.core.iface.TrackContainer getDocument()
	{
		return document;
	}

	/**
	 * Pairs this group with the owner's track parameter; the index, slot, mode and depth ref
	 * methods do the same with their own parameter, and each apply method builds one per
	 * notification.
	 */
	public com.drarovan.ramona.core.ValueChangeEvent createTrackRef()
	{
		assert isConsistent();
		return new com.drarovan.ramona.core.ValueChangeEvent(this,getGroupOwner().getTrackParameter());
	}

	public com.drarovan.ramona.core.Event createIndexRef()
	{
		assert isConsistent();
		return new com.drarovan.ramona.core.Event(this,getGroupOwner().getIndexParameter());
	}

	public int getIndex()
	{
		assert isConsistent();
		return index;
	}

	public void setIndex(int value)
	{
		assert isConsistent();
		value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
		// Subclasses may override applyIndex; the change check, hook call and notification all
		// happen there.
		applyIndex(value);
	}

	protected void applyIndex(int value)
	{
		assert Invariants2.check(value >= Integer.MIN_VALUE);
		assert Invariants2.check(value <= Integer.MAX_VALUE);
		assert isConsistent();
			
		// Equal values return without calling the hook or listeners. Example: with index 3,
		// setIndex(3) does nothing; setIndex(5) stores 5, calls onIndexChanged(3), then fires
		// (ref, 5, 3).
		if (value != index) {
			final int oldValue = index;
			index = value;
			// The hook runs before listeners are told, so subclass state derived from the index is
			// already current when listeners react.
			onIndexChanged(oldValue);

			if(indexListeners!=null)
			{
				// Only this instance's set is used; sets of other groups share the same static
				// map.
				ListenerSet listeners = (ListenerSet) (indexListeners.get(this));
				if(listeners!=null)
					listeners.fireValueChanged(createIndexRef(),value,oldValue);
			}
			
		}
	}

	/**
	 * Receives the previous value; the new value is already in the field.
	 */
	protected void onIndexChanged(int oldValue)
	{
		assert isConsistent();
	}

	public void addIndexListener(ValueListener listener)
	{
		assert Invariants2.check(listener != null);
		assert isConsistent();
		assert Invariants2.check(!isDisposed());

		// The static map is created on the first registration by any group.
		if(indexListeners==null)
			indexListeners = new HashMap();
			
		ListenerSet listeners = (ListenerSet) (indexListeners.get(this));
		if(listeners==null)
		{
			listeners = new ListenerSet();
			indexListeners.put(this, listeners);
		}
		
		listeners.addListener(listener);
	}

	public void removeIndexListener(ValueListener listener)
	{
		assert isConsistent();
		// Removing before any listener was ever added breaks this assertion; with assertions off
		// the call simply does nothing.
		assert Invariants2.check(indexListeners!=null);
		
		if(indexListeners!=null)
		{
			ListenerSet listeners = (ListenerSet) (indexListeners.get(this));
			if(listeners!=null)
			{
				listeners.removeListener(listener);
				// An emptied set is dropped so the map holds no key for this group; the next
				// addIndexListener creates a fresh set.
				if(listeners.getListenerCount()==0)
					indexListeners.remove(this);
			}
		}
	}

	// ---
	
	public com.drarovan.ramona.core.Event createSlotRef()
	{
		// Slot, mode and depth below repeat the index pattern, each with its own static listener
		// map and owner parameter.
		assert isConsistent();
		return new com.drarovan.ramona.core.Event(this,getGroupOwner().getSlotParameter());
	}

	public int getSlot()
	{
		assert isConsistent();
		return slot;
	}

	public void setSlot(int value)
	{
		assert isConsistent();
		value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
		applySlot(value);
	}

	protected void applySlot(int value)
	{
		assert Invariants2.check(value >= Integer.MIN_VALUE);
		assert Invariants2.check(value <= Integer.MAX_VALUE);
		assert isConsistent();
			
		// As with the index, an unchanged slot neither calls onSlotChanged nor notifies listeners.
		if (value != slot) {
			final int oldValue = slot;
			slot = value;
			onSlotChanged(oldValue);

			if(slotListeners!=null)
			{
				ListenerSet listeners = (ListenerSet) (slotListeners.get(this));
				if(listeners!=null)
					listeners.fireValueChanged(createSlotRef(),value,oldValue);
			}
		}
	}

	protected void onSlotChanged(int oldValue)
	{
		assert isConsistent();
	}

	public void addSlotListener(ValueListener listener)
	{
		assert Invariants2.check(listener != null);
		assert isConsistent();
		assert Invariants2.check(!isDisposed());

		if(slotListeners==null)
			slotListeners = new HashMap();
			
		ListenerSet listeners = (ListenerSet) (slotListeners.get(this));
		if(listeners==null)
		{
			listeners = new ListenerSet();
			slotListeners.put(this, listeners);
		}
		
		listeners.addListener(listener);
	}

	public void removeSlotListener(ValueListener listener)
	{
		assert isConsistent();
		assert Invariants2.check(slotListeners!=null);
		
		if(slotListeners!=null)
		{
			ListenerSet listeners = (ListenerSet)slotListeners.get(this);
			if(listeners!=null)
			{
				listeners.removeListener(listener);
				if(listeners.getListenerCount()==0)
					slotListeners.remove(this);
			}
		}
	}
	
	// ---
	
	public com.drarovan.ramona.core.Event createModeRef()
	{
		assert isConsistent();
		return new com.drarovan.ramona.core.Event(this,getGroupOwner().getModeParameter());
	}

	public int getMode()
	{
		assert isConsistent();
		return mode;
	}

	public void setMode(int value)
	{
		assert isConsistent();
		value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
		applyMode(value);
	}

	protected void applyMode(int value)
	{
		assert Invariants2.check(value >= Integer.MIN_VALUE);
		assert Invariants2.check(value <= Integer.MAX_VALUE);
		assert isConsistent();
			
		if (value != mode) {
			final int oldValue = mode;
			mode = value;
			onModeChanged(oldValue);

			if(modeListeners!=null)
			{
				ListenerSet listeners = (ListenerSet) (modeListeners.get(this));
				// Mode listeners receive a ref built from the owner's mode parameter, then the new
				// value, then the old one.
				if(listeners!=null)
					listeners.fireValueChanged(createModeRef(),value,oldValue);
			}
		}
	}

	protected void onModeChanged(int oldValue)
	{
		assert isConsistent();
	}

	public void addModeListener(ValueListener listener)
	{
		assert Invariants2.check(listener != null);
		assert isConsistent();
		assert Invariants2.check(!isDisposed());

		if(modeListeners==null)
			modeListeners = new HashMap();
			
		ListenerSet listeners = (ListenerSet) (modeListeners.get(this));
		if(listeners==null)
		{
			listeners = new ListenerSet();
			modeListeners.put(this, listeners);
		}
		
		listeners.addListener(listener);
	}

	public void removeModeListener(ValueListener listener)
	{
		assert isConsistent();
		assert Invariants2.check(modeListeners!=null);
		
		if(modeListeners!=null)
		{
			ListenerSet listeners = (ListenerSet)modeListeners.get(this);
			if(listeners!=null)
			{
				listeners.removeListener(listener);
				if(listeners.getListenerCount()==0)
					modeListeners.remove(this);
			}
		}
	}
	
	// ---

	public com.drarovan.ramona.core.Event createDepthRef()
	{
		assert isConsistent();
		return new com.drarovan.ramona.core.Event(this,getGroupOwner().getDepthParameter());
	}

	public int getDepth()
	{
		assert isConsistent();
		return depth;
	}

	public void setDepth(int value)
	{
		assert isConsistent();
		value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
		applyDepth(value);
	}

	protected void applyDepth(int value)
	{
		assert Invariants2.check(value >= Integer.MIN_VALUE);
		assert Invariants2.check(value <= Integer.MAX_VALUE);
		assert isConsistent();
			
		if (value != depth) {
			final int oldValue = depth;
			depth = value;
			// The depth hook runs before depth listeners are notified, matching the other three
			// properties.
			onDepthChanged(oldValue);

			if(depthListeners!=null)
			{
				ListenerSet listeners = (ListenerSet) (depthListeners.get(this));
				if(listeners!=null)
					listeners.fireValueChanged(createDepthRef(),value,oldValue);
			}
		}
	}

	protected void onDepthChanged(int oldValue)
	{
		assert isConsistent();
	}

	public void addDepthListener(ValueListener listener)
	{
		assert Invariants2.check(listener != null);
		assert isConsistent();
		assert Invariants2.check(!isDisposed());

		if(depthListeners==null)
			depthListeners = new HashMap();
			
		ListenerSet listeners = (ListenerSet) (depthListeners.get(this));
		if(listeners==null)
		{
			listeners = new ListenerSet();
			depthListeners.put(this, listeners);
		}
		
		listeners.addListener(listener);
	}

	public void removeDepthListener(ValueListener listener)
	{
		assert isConsistent();
		assert Invariants2.check(depthListeners!=null);
		
		if(depthListeners!=null)
		{
			ListenerSet listeners = (ListenerSet)depthListeners.get(this);
			if(listeners!=null)
			{
				listeners.removeListener(listener);
				if(listeners.getListenerCount()==0)
					depthListeners.remove(this);
			}
		}
	}

	// ---------------------------------------------------------------------------------------------
	

	//-------------------------------------------------------------------------
	
	@Override
	public boolean providesEvalScope()
	{
		// Always true, which satisfies the providesEvalScope assertions in getEvalScope and
		// resetEvalScope.
		return true;
	}
	
	//-------------------------------------------------------------------------	
	@Override
	public com.drarovan.ramona.expression.eval.EvalScope getEvalScope()
	{
		assert canEvaluate();
		assert providesEvalScope();

		// The scope is built once and reused until resetEvalScope clears it.
		if (evalScope == null)
		{
			evalScope = createEvalScope();
		}
		return evalScope;
	}

	//-------------------------------------------------------------------------
	@Override
	protected void resetEvalScope()
	{
		assert providesEvalScope();
		super.resetEvalScope();
		// Clearing the cache after the base reset makes the next getEvalScope call build a new
		// scope.
		evalScope = null;
	}

	//-------------------------------------------------------------------------
	@Override
	protected void populateEvalScope(com.drarovan.ramona.expression.eval.EvalScope scope)
	{
		super.populateEvalScope(scope);

		// Expressions evaluated in this scope see the group as the variable track_group, bound to
		// a track reference; this needs getGroupOwner to be overridden.
		scope.setVariable("track_group",createTrackRef());
	}

	// ---------------------------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
		
		// A group that reports being in a document must have one attached; outside a document the
		// check passes regardless.
		assert Invariants2.check(isInDocument() ? getDocument() != null : true);
	}
	
	//-------------------------------------------------------------------------
	
	@Override
	public ParameterType9 getParameterType() { return getGroupOwner(); }
	
	/**
	 * This factory, each other create method below and clone all return a new node from
	 * createGroupNode.
	 */
	@Override
	public com.drarovan.ramona.core.Container createContainer() { return createGroupNode(); }
	
	// ---

	@Override
	public CopyOwner getCopyOwner() { return getGroupOwner(); }

	@Override
	public BaseCopy createCopy() { return createGroupNode(); }
	
	// ---
	
	@Override
	public ChannelOwner getChannelOwner() { return getGroupOwner(); }
	
	@Override
	public ChannelView createChannelView() { return createGroupNode(); }

	// ---
	
	@Override
	public ObjectOwner getObjectOwner() { return getGroupOwner(); }
	
	@Override
	public BaseObject6 createBaseObject() { return createGroupNode(); }
	
	// ---

	@Override
	public Context2 getContext() { return getGroupOwner(); }
	
	@Override
	public Component createComponent() { return createGroupNode(); }
	
	// ---

	@Override
	public TypeInfo2 getTypeInfo() { return getGroupOwner(); }

	@Override
	public CopyView createCopyView() { return createGroupNode(); }
	
	// ---

	@Override
	public ParameterSource3 getParameterSource() { return getGroupOwner(); }

	@Override
	public com.drarovan.ramona.core.AbstractNode createNode() { return createGroupNode(); }
	
	// ---
	
	@Override
	public Object clone() { return createGroupNode(); }
	
	//-------------------------------------------------------------------------
	protected int index = 0;
	/**
	 * Like index, slot, mode and depth start at zero, so setting any of them to zero before
	 * another change notifies no one.
	 */
	protected int slot = 0;
	protected int mode = 0;
	protected int depth = 0;
	/**
	 * Null until setDocument; cleared again in dispose after the detach hook.
	 */
	protected com.drarovan.flt.document.core.iface.TrackContainer document;
	/**
	 * Cached scope, rebuilt lazily after resetEvalScope.
	 */
	private com.drarovan.ramona.expression.eval.EvalScope evalScope;
	/**
	 * Set by initialize; decides whether setDocument fires the attach hook at once.
	 */
	private boolean initialized;
	
	// Listener sets per instance, created lazily on first registration
	private static HashMap indexListeners;
	/**
	 * Like indexListeners, keyed by group instance with ListenerSet values, and shared by all
	 * groups.
	 */
	private static HashMap slotListeners;
	private static HashMap modeListeners;
	private static HashMap depthListeners;
}

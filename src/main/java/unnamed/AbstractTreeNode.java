/*
 * Keeps a tree node's state: an ordered list of children, a separate list of aux children, an
 * optional reference, a value and the enabled, rank, active and visible flags. It tells listeners
 * when any of these change. Each public setter calls a protected apply method. That method
 * compares the old and new state, stores the new state, calls an overridable hook with the
 * previous value and then fires this node's listener set, looked up in a static map keyed by the
 * node. Child changes call the container hooks around the list edit. Events go to this node's own
 * dispatchers first and are then handed to propagateEvent. dispose must run to drop the node's
 * entries from the static maps, because a map keyed by the node keeps it reachable.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ListenerCursor;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.core.ValueChangeSource;
import com.drarovan.ramona.core.ValueSource;
import com.drarovan.ramona.expression.eval.EvalScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses change behaviour by overriding the empty on...Changed hooks and
 * onValueSet/onValueRemoved. Each hook runs after the field already holds the new state and before
 * any listener is told.
 */
public abstract class AbstractTreeNode extends Component implements TreeNodeView
{
	// Listeners are registered per node in these shared maps, keyed by the node.
	protected List children;
	/**
	 * The map is static, so one map serves every node of this type. A node's entry is created by
	 * its first add call and removed when its last listener goes or when it is disposed.
	 */
	private static HashMap childListeners;
	/**
	 * Inserting here sets no container and adopts nothing, so aux children get no parent link from
	 * this node.
	 */
	protected List auxChildren;
	private static HashMap auxChildListeners;
	/**
	 * When the reference feature is strong, the node held here is contained by this node and is
	 * detached when it is replaced.
	 */
	protected Reference reference;
	private static HashMap referenceListeners;
	protected boolean enabled = false;
	private static HashMap enabledListeners;
	/**
	 * Starts at 19, and applyRank fires only when a new value differs from the current one.
	 */
	protected int rank = 19;
	private static HashMap rankListeners;
	protected Object value = null;
	private static HashMap valueListeners;
	protected boolean active = false;
	private static HashMap activeListeners;
	protected boolean visible = false;
	private static HashMap visibleListeners;
	/**
	 * Unlike the static maps above, these dispatchers are instance fields. They are created on the
	 * first add, and dispose does not clear them.
	 */
	protected EventDispatcher eventListeners;
	protected EventDispatcher secondaryEventListeners;
	/**
	 * Cached scope built by createEvalScope. It is reset by clearEvalScope.
	 */
	private EvalScope evalScope;
	protected AbstractTreeNode()
	{
		super();
	}
	protected final void initialize()
	{
	}
	/**
	 * setValue(null) runs first, so onValueRemoved sees the old value and value listeners, still
	 * registered, hear the change to null. After that the node's entry is removed from each static
	 * map; otherwise that entry would hold the node and its listeners after disposal.
	 */
	@Override
	public void dispose()
	{
		assert Invariants.check(!isDisposed());
		setValue(null);
		if (childListeners != null)
		{
			childListeners.remove(this);
		}
		if (auxChildListeners != null)
		{
			auxChildListeners.remove(this);
		}
		if (referenceListeners != null)
		{
			referenceListeners.remove(this);
		}
		if (enabledListeners != null)
		{
			enabledListeners.remove(this);
		}
		if (rankListeners != null)
		{
			rankListeners.remove(this);
		}
		if (valueListeners != null)
		{
			valueListeners.remove(this);
		}
		if (activeListeners != null)
		{
			activeListeners.remove(this);
		}
		if (visibleListeners != null)
		{
			visibleListeners.remove(this);
		}
		super.dispose();
	}
	/**
	 * Copies this node with ParameterCopier after a cast to NodeCopy2, so the runtime class must
	 * implement NodeCopy2. The snapshot, copy and clone getters below all return a new copy made
	 * here on each call.
	 */
	public NodeCopy2 snapshot()
	{
		return (NodeCopy2) new ParameterCopier().copy((NodeCopy2) this);
	}
	/**
	 * Returns the one shared context, so every feature lookup in this class resolves against the
	 * same object, and the context getters below cast it.
	 */
	public ModelContext getContext()
	{
		return ModelContext.INSTANCE;
	}
	/**
	 * Returns a read-only view, so changes must go through insertChild or removeChild, where the
	 * container hooks and listeners run.
	 */
	public List getChildren()
	{
		assert isAccessible();
		return (children == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(children);
	}
	/**
	 * Builds a new view on each call that pairs this node with the children feature. Listeners are
	 * added and removed against such a view.
	 */
	public ChildrenView childrenChangeSource()
	{
		assert isAccessible();
		return new ChildrenView(this, getContext().childrenFeature());
	}
	public int getChildCount()
	{
		assert isAccessible();
		return (children == null) ? 0 : children.size();
	}
	/**
	 * The list itself is not null-checked. The assertion childIndex < getChildCount() is what
	 * covers the empty case, because the count is 0 while the list is null.
	 */
	public ChildNode2 getChild(final int childIndex)
	{
		assert Invariants.check(childIndex >= 0);
		assert Invariants.check(childIndex < getChildCount());
		assert isAccessible();
		return (ChildNode2) children.get(childIndex);
	}
	/**
	 * Returns -1 both when the list was never created and when the child is not in it.
	 */
	public int indexOfChild(final Child child)
	{
		assert Invariants.check(child != null);
		assert Invariants.check(child instanceof ChildNode2);
		assert isAccessible();
		return (children == null) ? -1 : children.indexOf(child);
	}
	/**
	 * Overridable entry point. appendChild goes through it, so an override also sees appends.
	 */
	public void addChild(final ChildNode2 child, final int n)
	{
		assert isAccessible();
		insertChild(child, n);
	}
	/**
	 * The index equals the count, so with 3 children the new one lands at index 3.
	 */
	public final void appendChild(final ChildNode2 child)
	{
		assert isAccessible();
		addChild(child, getChildCount());
	}
	/**
	 * Preconditions: the child is not already in the list, has no parent, and 0 <= n <= count. A
	 * null child throws IllegalArgumentException even when assertions are off.
	 */
	public void insertChild(final ChildNode2 child, final int n)
	{
		if (child == null)
		{
			throw new IllegalArgumentException();
		}
		assert Invariants.check(children == null || !children.contains(child));
		assert Invariants.check(child.getParent() == null);
		assert Invariants.check(n >= 0 && n <= getChildCount());
		assert isAccessible();
		if (children == null)
		{
			final int initialCapacity = 10;
			children = new ArrayList(10);
		}
		// beforeChildAdded runs while the list is unchanged. Then the child is inserted, given
		// this node as its container under the children feature and adopted. Only after all that
		// are listeners told that one item was added at n.
		beforeChildAdded(getContext().childrenFeature(), this, child, n);
		children.add(n, child);
		child.setContainer(getContext().childrenFeature(), this);
		adoptNode(child);
		if (childListeners != null)
		{
			final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
			if (childNotifier != null)
			{
				childNotifier.fireAdded(new ChildrenView(this, getContext().childrenFeature()), n, 1);
			}
		}
	}
	/**
	 * The child must sit at index and have this node as its parent. The flag b is only passed on
	 * to beforeChildRemoved.
	 */
	protected void removeChild(final ChildNode2 child, final int index, final boolean b)
	{
		assert Invariants.check(child != null);
		assert Invariants.check(children != null);
		assert Invariants.check(children.contains(child));
		assert Invariants.check(child.getParent() == this);
		assert Invariants.check(index >= 0 && index < children.size());
		assert Invariants.check(((ChildNode2) children.get(index)).equals(child));
		assert isAccessible();
		beforeChildRemoved(getContext().childrenFeature(), this, child, index, b);
		// Listeners are notified before the list shrinks, so during the callback the child is
		// still at index and still has this node as its parent.
		if (childListeners != null)
		{
			final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
			if (childNotifier != null)
			{
				childNotifier.fireRemoved(new ChildrenView(this, getContext().childrenFeature()), index, 1);
			}
		}
		children.remove(index);
		// The child loses its container only after it has left the list.
		child.setContainer((ContainmentFeature) null, (AbstractNode) null);
	}
	/**
	 * One removed event covers the whole range: with 4 children, listeners get (view, 0, 4). Each
	 * child then loses its container and the list becomes null. Unlike removeChild, this method
	 * does not call beforeChildRemoved.
	 */
	protected void clearChildren()
	{
		assert isAccessible();
		if (children == null || children.isEmpty())
		{
			return;
		}
		if (childListeners != null)
		{
			final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
			if (childNotifier != null)
			{
				childNotifier.fireRemoved(new ChildrenView(this, getContext().childrenFeature()), 0, children.size());
			}
		}
		final Iterator<ChildNode2> iterator = children.iterator();
		while (iterator.hasNext())
		{
			iterator.next().setContainer((ContainmentFeature) null, (AbstractNode) null);
		}
		children = null;
	}
	/**
	 * Creates the static map and this node's notifier on demand, then registers the listener
	 * against a new children change source.
	 */
	public void addChildListener(final ChildChangeListener childChangeListener)
	{
		assert Invariants.check(childChangeListener != null);
		assert isAccessible();
		assert Invariants.check(!isDisposed());
		if (childListeners == null)
		{
			childListeners = new HashMap();
		}
		ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
		if (childNotifier == null)
		{
			childNotifier = new ChildNotifier();
			childListeners.put(this, childNotifier);
		}
		childNotifier.addListener(this.childrenChangeSource(), childChangeListener);
	}
	/**
	 * The assertion expects an earlier add. With assertions off, a node with no entry is ignored.
	 * The entry is dropped once the notifier is empty, so the map stops holding this node.
	 */
	public void removeChildListener(final ChildChangeListener childChangeListener)
	{
		assert Invariants.check(childChangeListener != null);
		assert isAccessible();
		assert Invariants.check(childListeners != null);
		if (childListeners != null)
		{
			final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
			if (childNotifier != null)
			{
				childNotifier.removeListener(this.childrenChangeSource(), childChangeListener);
				if (!childNotifier.hasListeners())
				{
					childListeners.remove(this);
				}
			}
		}
	}
	public List getAuxChildren()
	{
		assert isAccessible();
		return (auxChildren == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(auxChildren);
	}
	public ChildrenView auxChildrenChangeSource()
	{
		assert isAccessible();
		return new ChildrenView(this, getContext().auxChildrenFeature());
	}
	public int getAuxChildCount()
	{
		assert isAccessible();
		return (auxChildren == null) ? 0 : auxChildren.size();
	}
	public AuxChildNode getAuxChild(final int childIndex)
	{
		assert Invariants.check(childIndex >= 0);
		assert Invariants.check(childIndex < getAuxChildCount());
		assert isAccessible();
		return (AuxChildNode) auxChildren.get(childIndex);
	}
	public int indexOfAuxChild(final AuxChild auxChild)
	{
		assert Invariants.check(auxChild != null);
		assert Invariants.check(auxChild instanceof AuxChildNode);
		assert isAccessible();
		return (auxChildren == null) ? -1 : auxChildren.indexOf(auxChild);
	}
	/**
	 * The node must be present. Its index comes from indexOf, and auxChildren must not be null.
	 */
	public void removeAuxChild(final AuxChildNode auxChildNode)
	{
		assert isAccessible();
		removeAuxChildAt(auxChildNode, auxChildren.indexOf(auxChildNode));
	}
	/**
	 * There is no parent check and no container hook here. Only the list changes and listeners are
	 * told of one item added at n.
	 */
	public void insertAuxChild(final AuxChildNode auxChildNode, final int n)
	{
		if (auxChildNode == null)
		{
			throw new IllegalArgumentException();
		}
		assert Invariants.check(auxChildren == null || !auxChildren.contains(auxChildNode));
		assert Invariants.check(n >= 0 && n <= getAuxChildCount());
		assert isAccessible();
		if (auxChildren == null)
		{
			final int initialCapacity = 10;
			auxChildren = new ArrayList(10);
		}
		auxChildren.add(n, auxChildNode);
		if (auxChildListeners != null)
		{
			final ChildNotifier childNotifier = (ChildNotifier) auxChildListeners.get(this);
			if (childNotifier != null)
			{
				childNotifier.fireAdded(new ChildrenView(this, getContext().auxChildrenFeature()), n, 1);
			}
		}
	}
	/**
	 * Listeners hear of the removal while the node is still at index, and the list shrinks
	 * afterwards.
	 */
	protected void removeAuxChildAt(final AuxChildNode auxChildNode, final int index)
	{
		assert Invariants.check(auxChildNode != null);
		assert Invariants.check(auxChildren != null);
		assert Invariants.check(auxChildren.contains(auxChildNode));
		assert Invariants.check(index >= 0 && index < auxChildren.size());
		assert Invariants.check(((AuxChildNode) auxChildren.get(index)).equals(auxChildNode));
		assert isAccessible();
		if (auxChildListeners != null)
		{
			final ChildNotifier childNotifier = (ChildNotifier) auxChildListeners.get(this);
			if (childNotifier != null)
			{
				childNotifier.fireRemoved(new ChildrenView(this, getContext().auxChildrenFeature()), index, 1);
			}
		}
		auxChildren.remove(index);
	}
	/**
	 * Sends one removed event for the range 0 to size and then drops the list. No container is
	 * reset, because insertAuxChild set none.
	 */
	protected void clearAuxChildren()
	{
		assert isAccessible();
		if (auxChildren == null || auxChildren.isEmpty())
		{
			return;
		}
		if (auxChildListeners != null)
		{
			final ChildNotifier childNotifier = (ChildNotifier) auxChildListeners.get(this);
			if (childNotifier != null)
			{
				childNotifier.fireRemoved(new ChildrenView(this, getContext().auxChildrenFeature()), 0, auxChildren.size());
			}
		}
		auxChildren = null;
	}
	/**
	 * Uses its own static map, so children and aux children listeners never see each other's
	 * events.
	 */
	public void addAuxChildListener(final ChildChangeListener childChangeListener)
	{
		assert Invariants.check(childChangeListener != null);
		assert isAccessible();
		assert Invariants.check(!isDisposed());
		if (auxChildListeners == null)
		{
			auxChildListeners = new HashMap();
		}
		ChildNotifier childNotifier = (ChildNotifier) auxChildListeners.get(this);
		if (childNotifier == null)
		{
			childNotifier = new ChildNotifier();
			auxChildListeners.put(this, childNotifier);
		}
		childNotifier.addListener(this.auxChildrenChangeSource(), childChangeListener);
	}
	public void removeAuxChildListener(final ChildChangeListener childChangeListener)
	{
		assert Invariants.check(childChangeListener != null);
		assert isAccessible();
		assert Invariants.check(auxChildListeners != null);
		if (auxChildListeners != null)
		{
			final ChildNotifier childNotifier = (ChildNotifier) auxChildListeners.get(this);
			if (childNotifier != null)
			{
				childNotifier.removeListener(this.auxChildrenChangeSource(), childChangeListener);
				if (!childNotifier.hasListeners())
				{
					auxChildListeners.remove(this);
				}
			}
		}
	}
	public Reference getReference()
	{
		assert isAccessible();
		return reference;
	}
	public ValueChangeEvent referenceChangeSource()
	{
		assert isAccessible();
		return new ValueChangeEvent(this, getContext().referenceFeature());
	}
	/**
	 * The holder must be null or a Reference and is cast before the update.
	 */
	public void setReference(final ReferenceHolder referenceHolder)
	{
		assert isAccessible();
		assert Invariants.check((referenceHolder == null) || (referenceHolder instanceof Reference));
		assert isAccessible();
		updateReference((Reference) referenceHolder);
	}
	/**
	 * The argument becomes the new reference, and the local reference keeps the one it replaces.
	 * With a strong feature, the incoming node is contained and adopted before the hook and
	 * listeners run. The replaced node is detached only after them, so listeners can still reach
	 * this node from it.
	 */
	protected void updateReference(final Reference oldReference)
	{
		assert (oldReference == null) || (oldReference instanceof Reference);
		assert isAccessible();
		final boolean strong = getContext().referenceFeature().getStrength() == ReferenceStrength.STRONG;
		// Change is detected with null checks and equals: null to r fires, r to null fires, and r
		// to an equal r' does nothing.
		if ((this.reference == null && oldReference != null) || (this.reference != null && !this.reference.equals(oldReference)))
		{
			final Reference reference = this.reference;
			this.reference = oldReference;
			if (oldReference != null && strong)
			{
				oldReference.setContainer(getContext().referenceFeature(), this);
				adoptNode(oldReference);
			}
			onReferenceChanged(reference);
			if (referenceListeners != null)
			{
				final ListenerSet listenerSet = (ListenerSet) referenceListeners.get(this);
				if (listenerSet != null)
				{
					// Listeners receive the new reference first and the replaced one second.
					listenerSet.fireValueChanged(new ValueChangeEvent(this, getContext().referenceFeature()), oldReference, reference);
				}
			}
			if (reference != null && strong)
			{
				reference.setContainer((ContainmentFeature) null, (AbstractNode) null);
			}
		}
	}
	/**
	 * Receives the reference that was replaced. The field already holds the new one.
	 */
	protected void onReferenceChanged(final Reference reference)
	{
		assert isAccessible();
	}
	public void addReferenceListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isAccessible();
		assert Invariants.check(!isDisposed());
		if (referenceListeners == null)
		{
			referenceListeners = new HashMap();
		}
		ListenerSet listenerSet = (ListenerSet) referenceListeners.get(this);
		if (listenerSet == null)
		{
			listenerSet = new ListenerSet();
			referenceListeners.put(this, listenerSet);
		}
		listenerSet.addListener(valueListener);
	}
	public void removeReferenceListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isAccessible();
		assert Invariants.check(referenceListeners != null);
		if (referenceListeners != null)
		{
			final ListenerSet listenerSet = (ListenerSet) referenceListeners.get(this);
			if (listenerSet != null)
			{
				listenerSet.removeListener(valueListener);
				if (listenerSet.getListenerCount() == 0)
				{
					referenceListeners.remove(this);
				}
			}
		}
	}
	public BoolParameterRef enabledChangeSource()
	{
		assert isAccessible();
		return new BoolParameterRef(this, getContext().enabledFeature());
	}
	public boolean isEnabled()
	{
		assert isAccessible();
		return enabled;
	}
	public void setEnabled(final boolean b)
	{
		assert isAccessible();
		applyEnabled(b);
	}
	/**
	 * Only a real change goes on. The field is updated, onEnabledChanged gets the previous value,
	 * and then listeners get (source, new, old); a change from false to true fires with true,
	 * false.
	 */
	protected void applyEnabled(final boolean enabled)
	{
		assert isAccessible();
		if (enabled != this.enabled)
		{
			final boolean enabled2 = this.enabled;
			this.enabled = enabled;
			onEnabledChanged(enabled2);
			if (enabledListeners != null)
			{
				final ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
				if (listenerSet != null)
				{
					listenerSet.fireValueChanged(this.enabledChangeSource(), enabled, enabled2);
				}
			}
		}
	}
	protected void onEnabledChanged(final boolean b)
	{
		assert isAccessible();
	}
	public void addEnabledListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isAccessible();
		assert Invariants.check(!isDisposed());
		if (enabledListeners == null)
		{
			enabledListeners = new HashMap();
		}
		ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
		if (listenerSet == null)
		{
			listenerSet = new ListenerSet();
			enabledListeners.put(this, listenerSet);
		}
		listenerSet.addListener(valueListener);
	}
	/**
	 * Same contract as removeReferenceListener, but this method has no null check on the listener.
	 */
	public void removeEnabledListener(final ValueListener valueListener)
	{
		assert isAccessible();
		assert Invariants.check(enabledListeners != null);
		if (enabledListeners != null)
		{
			final ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
			if (listenerSet != null)
			{
				listenerSet.removeListener(valueListener);
				if (listenerSet.getListenerCount() == 0)
				{
					enabledListeners.remove(this);
				}
			}
		}
	}
	public Event rankChangeSource()
	{
		assert isAccessible();
		return new Event(this, getContext().rankFeature());
	}
	public int getRank()
	{
		assert isAccessible();
		return rank;
	}
	/**
	 * n is bounded to the int range before applyRank, so 42 arrives as 42.
	 */
	public void setRank(final int n)
	{
		assert isAccessible();
		applyRank(Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE));
	}
	/**
	 * Same pattern as applyEnabled: for a change from 19 to 5, onRankChanged gets 19 and listeners
	 * get 5, 19.
	 */
	protected void applyRank(final int rank)
	{
		assert Invariants.check(rank >= Integer.MIN_VALUE);
		assert Invariants.check(rank <= Integer.MAX_VALUE);
		assert isAccessible();
		if (rank != this.rank)
		{
			final int rank2 = this.rank;
			this.rank = rank;
			onRankChanged(rank2);
			if (rankListeners != null)
			{
				final ListenerSet listenerSet = (ListenerSet) rankListeners.get(this);
				if (listenerSet != null)
				{
					listenerSet.fireValueChanged(this.rankChangeSource(), rank, rank2);
				}
			}
		}
	}
	protected void onRankChanged(final int n)
	{
		assert isAccessible();
	}
	public void addRankListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isAccessible();
		assert Invariants.check(!isDisposed());
		if (rankListeners == null)
		{
			rankListeners = new HashMap();
		}
		ListenerSet listenerSet = (ListenerSet) rankListeners.get(this);
		if (listenerSet == null)
		{
			listenerSet = new ListenerSet();
			rankListeners.put(this, listenerSet);
		}
		listenerSet. addListener (valueListener);;
	}
	public void removeRankListener(final ValueListener valueListener)
	{
		assert isAccessible();
		assert Invariants.check(rankListeners != null);
		if (rankListeners != null)
		{
			final ListenerSet listenerSet = (ListenerSet) rankListeners.get(this);
			if (listenerSet != null)
			{
				listenerSet.removeListener(valueListener);
				if (listenerSet.getListenerCount() == 0)
				{
					rankListeners.remove(this);
				}
			}
		}
	}
	/**
	 * Returns a new value change source, cast to ValueSource.
	 */
	@Override
	public ValueSource getValueSource()
	{
		return (ValueSource) this.valueChangeSource();
	}
	/**
	 * Called only with a non-null value, after the field already holds it.
	 */
	protected void onValueSet(final Object o)
	{
		assert o != null;
	}
	/**
	 * Called only with a non-null old value, before the field is overwritten.
	 */
	protected void onValueRemoved(final Object o)
	{
		assert o != null;
	}
	public ValueChangeSource valueChangeSource()
	{
		assert isAccessible();
		return new ValueChangeSource(this, getContext().valueFeature());
	}
	public void setValue(final Object o)
	{
		assert isAccessible();
		applyValue(o);
	}
	protected void applyValue(final Object value)
	{
		assert isAccessible();
		// Uses the same null-and-equals test as updateReference, so setting an equal value does
		// nothing.
		if ((this.value == null && value != null) || (this.value != null && !this.value.equals(value)))
		{
			// The order is: onValueRemoved(old), store, onValueSet(new), onValueChanged(old), then
			// listeners get (new, old). A change from null to v skips the removal hook, and a
			// change from v to null skips the set hook.
			final Object value2 = this.value;
			if (value2 != null)
			{
				this.onValueRemoved(value2);
			}
			this.value = value;
			if (value != null)
			{
				this.onValueSet(value);
			}
			this.onValueChanged(value2);
			if (valueListeners != null)
			{
				final ListenerSet listenerSet = (ListenerSet) valueListeners.get(this);
				if (listenerSet != null)
				{
					listenerSet.fireValueChanged(this.valueChangeSource(), value, value2);
				}
			}
		}
	}
	protected void onValueChanged(final Object o)
	{
		assert isAccessible();
	}
	public void addValueListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isAccessible();
		assert Invariants.check(!isDisposed());
		if (valueListeners == null)
		{
			valueListeners = new HashMap();
		}
		ListenerSet listenerSet = (ListenerSet) valueListeners.get(this);
		if (listenerSet == null)
		{
			listenerSet = new ListenerSet();
			valueListeners.put(this, listenerSet);
		}
		listenerSet.addListener(valueListener);
	}
	public void removeValueListener(final ValueListener valueListener)
	{
		assert isAccessible();
		assert Invariants.check(valueListeners != null);
		if (valueListeners != null)
		{
			final ListenerSet listenerSet = (ListenerSet) valueListeners.get(this);
			if (listenerSet != null)
			{
				listenerSet.removeListener(valueListener);
				if (listenerSet.getListenerCount() == 0)
				{
					valueListeners.remove(this);
				}
			}
		}
	}
	public BoolParameterRef activeChangeSource()
	{
		assert isAccessible();
		return new BoolParameterRef(this, getContext().activeFeature());
	}
	public boolean isActive()
	{
		assert isAccessible();
		return active;
	}
	public void setActive(final boolean b)
	{
		assert isAccessible();
		applyActive(b);
	}
	/**
	 * Same pattern as applyEnabled, but for the active flag and its own listener map.
	 */
	protected void applyActive(final boolean active)
	{
		assert isAccessible();
		if (active != this.active)
		{
			final boolean active2 = this.active;
			this.active = active;
			onActiveChanged(active2);
			if (activeListeners != null)
			{
				final ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
				if (listenerSet != null)
				{
					listenerSet.fireValueChanged(this.activeChangeSource(), active, active2);
				}
			}
		}
	}
	protected void onActiveChanged(final boolean b)
	{
		assert isAccessible();
	}
	public void addActiveListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isAccessible();
		assert Invariants.check(!isDisposed());
		if (activeListeners == null)
		{
			activeListeners = new HashMap();
		}
		ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
		if (listenerSet == null)
		{
			listenerSet = new ListenerSet();
			activeListeners.put(this, listenerSet);
		}
		listenerSet.addListener(valueListener);
	}
	public void removeActiveListener(final ValueListener valueListener)
	{
		assert isAccessible();
		assert Invariants.check(activeListeners != null);
		if (activeListeners != null)
		{
			final ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
			if (listenerSet != null)
			{
				listenerSet.removeListener(valueListener);
				if (listenerSet.getListenerCount() == 0)
				{
					activeListeners.remove(this);
				}
			}
		}
	}
	public BoolParameterRef visibleChangeSource()
	{
		assert isAccessible();
		return new BoolParameterRef(this, getContext().visibleFeature());
	}
	public boolean isVisible()
	{
		assert isAccessible();
		return visible;
	}
	public void setVisible(final boolean b)
	{
		assert isAccessible();
		applyVisible(b);
	}
	/**
	 * Same pattern as applyEnabled, but for the visible flag and its own listener map.
	 */
	protected void applyVisible(final boolean visible)
	{
		assert isAccessible();
		if (visible != this.visible)
		{
			final boolean visible2 = this.visible;
			this.visible = visible;
			onVisibleChanged(visible2);
			if (visibleListeners != null)
			{
				final ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
				if (listenerSet != null)
				{
					listenerSet.fireValueChanged(this.visibleChangeSource(), visible, visible2);
				}
			}
		}
	}
	protected void onVisibleChanged(final boolean b)
	{
		assert isAccessible();
	}
	public void addVisibleListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isAccessible();
		assert Invariants.check(!isDisposed());
		if (visibleListeners == null)
		{
			visibleListeners = new HashMap();
		}
		ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
		if (listenerSet == null)
		{
			listenerSet = new ListenerSet();
			visibleListeners.put(this, listenerSet);
		}
		listenerSet.addListener(valueListener);
	}
	public void removeVisibleListener(final ValueListener valueListener)
	{
		assert isAccessible();
		assert Invariants.check(visibleListeners != null);
		if (visibleListeners != null)
		{
			final ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
			if (listenerSet != null)
			{
				listenerSet.removeListener(valueListener);
				if (listenerSet.getListenerCount() == 0)
				{
					visibleListeners.remove(this);
				}
			}
		}
	}
	/**
	 * Wraps the source in a ValueEvent with this node as the emitter.
	 */
	protected void fireEvent(final Object source)
	{
		this.dispatchEvent(new ValueEvent((EventEmitter) this, source));
	}
	/**
	 * Local listeners are called first. The event is then handed to propagateEvent under the event
	 * feature, even when this node has no listeners.
	 */
	protected void dispatchEvent(final ValueEvent valueEvent)
	{
		if (eventListeners != null)
		{
			eventListeners.fireEvent(valueEvent);
		}
		propagateEvent(getContext().eventFeature(), this, valueEvent);
	}
	public void addEventListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		if (eventListeners == null)
		{
			eventListeners = new EventDispatcher();
		}
		eventListeners.addListener(valueListener);
	}
	/**
	 * eventListeners is created only by addEventListener, so an earlier add is required.
	 */
	public void removeEventListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		eventListeners.removeListener(valueListener);
	}
	protected void fireSecondaryEvent(final Object source)
	{
		this.dispatchSecondaryEvent(new SecondaryValueEvent((EventEmitter) this, source));
	}
	/**
	 * Same pattern as dispatchEvent, with a separate dispatcher and the secondary event feature.
	 */
	protected void dispatchSecondaryEvent(final SecondaryValueEvent secondaryValueEvent)
	{
		if (secondaryEventListeners != null)
		{
			secondaryEventListeners.fireEvent(secondaryValueEvent);
		}
		propagateEvent(getContext().secondaryEventFeature(), this, secondaryValueEvent);
	}
	public void addSecondaryEventListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		if (secondaryEventListeners == null)
		{
			secondaryEventListeners = new EventDispatcher();
		}
		secondaryEventListeners.addListener(valueListener);
	}
	/**
	 * secondaryEventListeners exists only after addSecondaryEventListener, so an earlier add is
	 * required.
	 */
	public void removeSecondaryEventListener(final ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		secondaryEventListeners.removeListener(valueListener);
	}
	/**
	 * Returns a new cursor on each call for the listener cursor feature.
	 */
	public ListenerCursor eventSource()
	{
		assert isAccessible();
		return new ListenerCursor(this, getContext().listenerCursorFeature());
	}
	/**
	 * Always true for this class, which is what getEvalScope and clearEvalScope assert.
	 */
	@Override
	public boolean isEvalRoot()
	{
		return true;
	}
	/**
	 * The node must be attached before its scope is requested.
	 */
	@Override
	public EvalScope getEvalScope()
	{
		assert isAttached();
		assert isEvalRoot();
		// Created lazily and cached until cleared.
		if (evalScope == null)
		{
			evalScope = this.createEvalScope();
		}
		return evalScope;
	}
	/**
	 * The superclass clears its part first. Nulling the cache makes the next getEvalScope build a
	 * new scope.
	 */
	@Override
	protected void clearEvalScope()
	{
		assert isEvalRoot();
		super.clearEvalScope();
		evalScope = null;
	}
	/**
	 * Binds the two names to change-source objects for the reference and the value, not to their
	 * current values.
	 */
	@Override
	protected void populateEvalScope(final EvalScope evalScope)
	{
		super.populateEvalScope(evalScope);
		evalScope.put("tree_style", this.referenceChangeSource());
		evalScope.put("data_model", this.valueChangeSource());
	}
	@Override
	public void validate() throws InvariantFailedException
	{
		super.validate();
	}
	/**
	 * Each of these context getters casts the one shared context to the interface that is asked
	 * for.
	 */
	@Override
	public ParameterType9 getTreeContext()
	{
		return (ParameterType9) getContext();
	}
	/**
	 * Each of these snapshot getters makes a fresh copy through snapshot and casts it to the
	 * return type.
	 */
	@Override
	public Container getSnapshot()
	{
		return (Container) this.snapshot();
	}
	@Override
	public Context2 getRootContext()
	{
		return (Context2) getContext();
	}
	@Override
	public unnamed.Component getNodeSnapshot()
	{
		return (unnamed.Component) this.snapshot();
	}
	@Override
	public TypeInfo2 getTypeContext()
	{
		return (TypeInfo2) getContext();
	}
	@Override
	public CopyView getCopyView()
	{
		return (CopyView) this.snapshot();
	}
	@Override
	public AbstractNode getDeepCopy()
	{
		return (AbstractNode) this.snapshot();
	}
	@Override
	public ParameterSource3 getDescriptor()
	{
		return (ParameterSource3) getContext();
	}
	/**
	 * Returns a ParameterCopier copy rather than calling super.clone.
	 */
	@Override
	public Object clone()
	{
		return this.snapshot();
	}
}

package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import unnamed.ChangeContext;
import unnamed.ChildChangeListener;
import unnamed.ChildNode;
import unnamed.ChildNotifier;
import unnamed.DeviceParameterModel;
import unnamed.DocumentObject;
import unnamed.ListenerSet;
import unnamed.SlotNode;
import unnamed.ValueListener;

/**
 * Holds two ordered lists (children2 for children, children for slots) and two single references
 * (dataSet, automation2). Each has its own listener registry. Each list is created on first insert
 * and set back to null when cleared, so null and empty both mean "none".
 */
public abstract class DeviceParameterBase extends DocumentObject implements DeviceParameterModel {


	@Override
	public List getChildren() {
		assert isValid();
		return children2 == null ?
				Collections.emptyList() : Collections.unmodifiableList(children2);
	}

	@Override
	public ChildrenView getChildRef() {
		assert isValid();
		return new ChildrenView(this, getParams().childrenKey());
	}

	public int getChildCount() {
		assert isValid();
		return children2 == null ? 0 : children2.size();
	}

	public DeviceChild getChild(final int index) {
		assert Preconditions.check(index >= 0);
		assert Preconditions.check(index < getChildCount());
		assert isValid();
		return (DeviceChild) children2.get(index);
	}

	public int indexOfChild(final ChildNode child) {
		assert Preconditions.check(child != null);
		assert Preconditions.check(child instanceof DeviceChild);
		assert isValid();
		return children2 == null ? -1 : children2.indexOf(child);
	}

	public void addChild(final DeviceChild child, final int index) {
		assert isValid();
		insertChild(child, index);
	}

	public final void addChild(final DeviceChild child) {
		assert isValid();
		addChild(child, getChildCount());
	}

	public void removeChild(final DeviceChild child) {
		assert isValid();
		removeChildAt(child, children2.indexOf(child));
	}

	public void insertChild(final DeviceChild child, final int index) {
		if (child == null) {
			throw new IllegalArgumentException();
		}

		assert Preconditions.check(children2 == null ||
				!children2.contains(child));
		assert Preconditions.check(index >= 0 && index <= getChildCount());
		assert isValid();

		if (children2 == null) {
			// The list is created on first use. Readers treat null as an empty list, so no list is
			// allocated until a child is actually added.
			children2 = new ArrayList(10);
		}

		// The pre-change notification runs before the list is modified, so it sees the old
		// contents. The ChildNotifier listeners run after the insert, so they see the child at
		// index.
		notifyChildInserted(getParams().childrenKey(), this, child, index);
		children2.add(index, child);

		if (activeRecords != null) {
			final ChildNotifier map = (ChildNotifier) activeRecords.get(this);
			if (map != null) {
				map.notifyInserted(new ChildrenView(this, getParams().childrenKey()), index, 1);
			}
		}
	}

	protected void removeChildAt(final DeviceChild child, int index) {
		assert Preconditions.check(child != null);
		assert Preconditions.check(children2 != null);
		assert Preconditions.check(children2.contains(child));
		assert Preconditions.check(index >= 0 && index < children2.size());
		assert Preconditions.check(((DeviceChild) children2.get(index)).equals(child));
		assert isValid();

		// Both notifications run before the removal, so listeners can still find the child at
		// index. Moving the remove above them would report a stale index.
		notifyChildRemoved(getParams().childrenKey(), this, child, index, false);

		if (activeRecords != null) {
			final ChildNotifier map = (ChildNotifier) activeRecords.get(this);
			if (map != null) {
				map.notifyRemoved(new ChildrenView(this, getParams().childrenKey()), index, 1);
			}
		}

		children2.remove(index);
	}

	protected void clearChildren() {
		assert isValid();

		if (children2 != null && !children2.isEmpty()) {
			// This is a single bulk notification, not one per child. It is sent while the list
			// still holds its children.
			notifyChildrenCleared(getParams().childrenKey(), this);

			if (activeRecords != null) {
				final ChildNotifier map = (ChildNotifier) activeRecords.get(this);
				if (map != null) {
					// The removed range is 0 to size() of the list before it is set to null. For
					// example, clearing 3 children reports notifyRemoved(view, 0, 3).
					map.notifyRemoved(new ChildrenView(this, getParams().childrenKey()), 0, children2.size());
				}
			}

			children2 = null;
		}

	}

	public void addChildListener(final ChildChangeListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(!isFrozen());

		// The registry is static and shared by all instances, keyed by the owning object. It is
		// created lazily on the first listener.
		if (activeRecords == null) {
			activeRecords = new HashMap();
		}

		ChildNotifier map = (ChildNotifier) activeRecords.get(this);
		if (map == null) {
			map = new ChildNotifier();
			activeRecords.put(this, map);
		}

		map.addListener(getChildRef(), listener);
	}

	public void removeChildListener(final ChildChangeListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(activeRecords != null);

		if (activeRecords != null) {
			final ChildNotifier map = (ChildNotifier) activeRecords.get(this);
			if (map != null) {
				map.removeListener(getChildRef(), listener);
				// The per-object entry is dropped once its last listener goes, so unused objects
				// do not stay referenced from the static map.
				if (!map.hasListeners()) {
					activeRecords.remove(this);
				}
			}
		}
	}

	public DeviceChild getParentSlot() {
		assert isValid();
		return dataSet;
	}

	@Override
	public ValueChangeEvent getChildValueRef() {
		assert isValid();
		return new ValueChangeEvent(this, getParams().dataSetKey());
	}

	@Override
	public final void setParentSlot(final ChildNode parentSlot) {
		assert isValid();
		applyParentSlot(parentSlot);
	}

	protected void applyParentSlot(final ChildNode parentSlot) {
		assert isValid();
		assert Preconditions.check(parentSlot == null || parentSlot instanceof DeviceChild);
		assert isValid();

		changeParentSlot((DeviceChild) parentSlot);
	}

	protected void changeParentSlot(final DeviceChild dataSet) {
		assert Preconditions.check(dataSet == null || dataSet instanceof DeviceChild);
		assert isValid();

		// A change happens only when the new value differs by equals. Setting null when the value
		// is already null, or setting an equal slot, does nothing and notifies no one.
		if ((this.dataSet == null && dataSet != null) ||
				(this.dataSet != null && !this.dataSet.equals(dataSet))) {
			// The value-changing notice carries the new value before the field is assigned. The
			// listeners below get both the new and the old value after assignment.
			notifyValueChanging(getParams().dataSetKey(), this, dataSet, false);

			DeviceChild oldParentSlot = this.dataSet;
			this.dataSet = dataSet;

			// The subclass hook runs after the field is updated but before value listeners fire.
			// Overrides therefore already see the new parent slot.
			onParentSlotChanged(oldParentSlot);

			if (activeLinks != null) {
				ListenerSet valueMap = (ListenerSet) activeLinks.get(this);
				if (valueMap != null) {
					valueMap.fireValueChanged(new ValueChangeEvent(this, getParams().dataSetKey()), dataSet, oldParentSlot);
				}
			}
		}

	}

	/**
	 * This is a hook for subclasses and does nothing here. It is called only when the parent slot
	 * actually changed.
	 */
	protected void onParentSlotChanged(final DeviceChild oldParentSlot) {
		assert isValid();
	}

	public void addValueListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(!isFrozen());

		if (activeLinks == null) {
			activeLinks = new HashMap();
		}

		ListenerSet valueMap = (ListenerSet) activeLinks.get(this);
		if (valueMap == null) {
			valueMap = new ListenerSet();
			activeLinks.put(this, valueMap);
		}

		valueMap.addListener(listener);
	}

	public void removeValueListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(activeLinks != null);

		if (activeLinks != null) {
			final ListenerSet valueMap = (ListenerSet) activeLinks.get(this);
			if (valueMap != null) {
				valueMap.removeListener(listener);
				if (valueMap.getListenerCount() == 0) {
					activeLinks.remove(this);
				}
			}
		}
	}

	/**
	 * Returns a read-only view, or an empty list when no slot was ever added or all were cleared.
	 */
	public List getSlots() {
		assert isValid();
		return children == null ?
				Collections.emptyList() : Collections.unmodifiableList(children);
	}

	@Override
	public ChildrenView getSlotRef() {
		assert isValid();
		return new ChildrenView(this, getParams().slotsKey());
	}

	public int getSlotCount() {
		assert isValid();
		return children == null ? 0 : children.size();
	}

	public DeviceSlot getSlot(int index) {
		assert Preconditions.check(index >= 0);
		assert Preconditions.check(index < getSlotCount());
		assert isValid();
		return (DeviceSlot) children.get(index);
	}

	public int indexOfSlot(final SlotNode child) {
		assert Preconditions.check(child != null);
		assert Preconditions.check(child instanceof DeviceSlot);
		assert isValid();
		return children == null ? -1 : children.indexOf(child);
	}

	public void addSlotAt(final DeviceSlot child, final int index) {
		assert isValid();
		insertSlot(child, index);
	}

	public final void addSlot(final DeviceSlot child) {
		assert isValid();
		addSlotAt(child, getSlotCount());
	}

	public void removeSlotWithFlag(DeviceSlot slot, final boolean flag) {
		assert isValid();
		removeSlotAt(slot, children.indexOf(slot), flag);
	}

	public void insertSlot(final DeviceSlot child, final int index) {
		if (child == null) {
			throw new IllegalArgumentException();
		}

		assert Preconditions.check(children == null ||
				!children.contains(child));
		// A slot may belong to only one owner at a time. It must be detached before it is inserted
		// here.
		assert Preconditions.check(child.getParentNode() == null);
		assert Preconditions.check(index >= 0 && index <= getSlotCount());
		assert isValid();

		if (children == null) {
			children = new ArrayList(10);
		}

		// The order matters. First comes the pre-change notice, then the list insert, then the
		// attach to this owner, then the subclass hook, and finally the slot listeners. Because of
		// this, onSlotAdded sees the slot already in the list and attached.
		notifyChildInserted(getParams().slotsKey(), this, child, index);
		children.add(index, child);
		child.attachTo(getParams().slotsKey(), this);

		onSlotAdded(child);

		if (factoryTable != null) {
			final ChildNotifier map = (ChildNotifier) factoryTable.get(this);
			if (map != null) {
				map.notifyInserted(new ChildrenView(this, getParams().slotsKey()), index, 1);
			}
		}
	}

	protected void removeSlotAt(final DeviceSlot child, int index, final boolean flag) {
		assert Preconditions.check(child != null);
		assert Preconditions.check(children != null);
		assert Preconditions.check(children.contains(child));
		// The slot must currently be attached to this object, which mirrors the check insertSlot
		// makes on entry.
		assert Preconditions.check(child.getParentNode() == this);
		assert Preconditions.check(index >= 0 && index < children.size());
		assert Preconditions.check(((DeviceSlot) children.get(index)).equals(child));
		assert isValid();

		// The flag is passed on unchanged to the removal notification and has no other use here.
		notifyChildRemoved(getParams().slotsKey(), this, child, index, flag);

		if (factoryTable != null) {
			final ChildNotifier map = (ChildNotifier) factoryTable.get(this);
			if (map != null) {
				map.notifyRemoved(new ChildrenView(this, getParams().slotsKey()), index, 1);
			}
		}

		children.remove(index);
		// Detaching happens after removal from the list, which leaves the slot free to be inserted
		// elsewhere.
		child.attachTo((ChangeContext) null, (AbstractNode) null);
	}

	protected void clearSlots() {
		assert isValid();

		if (children != null && !children.isEmpty()) {
			notifyChildrenCleared(getParams().slotsKey(), this);

			if (factoryTable != null) {
				final ChildNotifier map = (ChildNotifier) factoryTable.get(this);
				if (map != null) {
					map.notifyRemoved(new ChildrenView(this, getParams().slotsKey()), 0, children.size());
				}
			}

			// Every slot is detached before the list is dropped. Otherwise the slots would still
			// report this object as their parent.
			Iterator iterator = children.iterator();

			while (iterator.hasNext()) {
				final DeviceSlot slot = (DeviceSlot) iterator.next();
				slot.attachTo((ChangeContext) null, (AbstractNode) null);
			}

			children = null;
		}

	}

	public void addSlotListener(final ChildChangeListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(!isFrozen());

		if (factoryTable == null) {
			factoryTable = new HashMap();
		}

		ChildNotifier map = (ChildNotifier) factoryTable.get(this);
		if (map == null) {
			map = new ChildNotifier();
			factoryTable.put(this, map);
		}

		map.addListener(getSlotRef(), listener);
	}

	public void removeSlotListener(final ChildChangeListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(factoryTable != null);

		if (factoryTable != null) {
			final ChildNotifier map = (ChildNotifier) factoryTable.get(this);
			if (map != null) {
				map.removeListener(getSlotRef(), listener);
				if (!map.hasListeners()) {
					factoryTable.remove(this);
				}
			}
		}
	}

	public DeviceSlot getSelectedSlot() {
		assert isValid();
		return automation2;
	}

	@Override
	public ValueChangeEvent getSelectedSlotRef() {
		assert isValid();
		return new ValueChangeEvent(this, getParams().selectedKey());
	}

	@Override
	public final void setSelectedSlot(final SlotNode slot) {
		assert isValid();
		applySelectedSlot(slot);
	}

	protected void applySelectedSlot(final SlotNode slot) {
		assert isValid();
		assert Preconditions.check(slot == null || slot instanceof DeviceSlot);
		assert isValid();

		changeSelectedSlot((DeviceSlot) slot);
	}

	protected void changeSelectedSlot(final DeviceSlot slot) {
		assert Preconditions.check(slot == null || slot instanceof DeviceSlot);
		assert isValid();

		// The same rule as for the parent slot applies: a change requires inequality by equals,
		// and null to null is a no-op.
		if ((this.automation2 == null && slot != null) ||
				(this.automation2 != null && !this.automation2.equals(slot))) {
			notifyValueChanging(getParams().selectedKey(), this, slot, false);

			DeviceSlot oldSelection = this.automation2;
			this.automation2 = slot;

			// The hook sees automation2 already set to the new slot and receives the previous
			// selection.
			onSelectedSlotChanged(oldSelection);

			if (filterListeners != null) {
				final ListenerSet valueMap = (ListenerSet) filterListeners.get(this);
				if (valueMap != null) {
					valueMap.fireValueChanged(new ValueChangeEvent(this, getParams().selectedKey()), slot, oldSelection);
				}
			}
		}

	}

	/**
	 * This is a hook for subclasses and does nothing here. It runs only when the selection
	 * actually changed.
	 */
	protected void onSelectedSlotChanged(DeviceSlot oldSelection) {
		assert isValid();
	}

	public void addSelectionListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(!isFrozen());

		if (filterListeners == null) {
			filterListeners = new HashMap();
		}

		ListenerSet valueMap = (ListenerSet) filterListeners.get(this);
		if (valueMap == null) {
			valueMap = new ListenerSet();
			filterListeners.put(this, valueMap);
		}

		valueMap.addListener(listener);
	}

	public void removeSelectionListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(filterListeners != null);

		if (filterListeners != null) {
			final ListenerSet valueMap = (ListenerSet) filterListeners.get(this);
			if (valueMap != null) {
				valueMap.removeListener(listener);
				if (valueMap.getListenerCount() == 0) {
					filterListeners.remove(this);
				}
			}
		}
	}
	
	/**
	 * Returns a new Event for the index key on every call, rather than a cached one.
	 */
	public Event getIndexRef() {
		assert isValid();
		return new Event(this, getParams().indexKey());
	}

	public int getIndex() {
		assert isValid();
		return index;
	}

	public final void applyIndex(final int index) {
		assert isValid();
		setIndexClamped(index);
	}

	// Per-instance listener registries, keyed by the owning object
	private static HashMap attachedListeners;
	private static HashMap mutedListeners;
	private static HashMap nameListeners;
	private static HashMap captionListeners;
	private static HashMap priorityListeners;
	private static HashMap selectedListeners;
	protected boolean attached = false;
	protected boolean muted = false;
	protected String name = "";
	protected String caption = "";
	private static HashMap activeRecords;
	/**
	 * Child list in insertion order. It is null until the first insert and reset to null by
	 * clearChildren.
	 */
	protected List children2;
	private static HashMap activeLinks;
	protected DeviceChild dataSet;
	private static HashMap factoryTable;
	/**
	 * Slot list. It is null until the first insert. Every entry is attached to this object, and
	 * clearSlots detaches all of them.
	 */
	protected List children;
	private static HashMap filterListeners;
	protected DeviceSlot automation2;
	protected int index = 0;
	private static HashMap indexListeners;
	/**
	 * Starts at 1, while the other fields start at false, empty or 0.
	 */
	protected byte priority = 1;
	protected boolean selected = false;
	protected boolean bypassed2 = false;
	protected ChainSlot chainSlot;

}

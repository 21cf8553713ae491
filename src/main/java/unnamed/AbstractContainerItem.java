/*
 * Holds the state of one item inside a Container and makes every change to that state observable:
 * its name, an ordered child list, a linked source item, a device, an owning device chain, a
 * source type, an enabled flag and a slot index. Each setter runs the same pipeline. A final
 * public entry calls an overridable protected step, which ends in an apply or change method. That
 * method compares old and new values, records the change under a property key from
 * getContextProvider, stores the value, calls an empty on...Changed hook with the old value, and
 * then notifies that property's listeners. Listeners live in static maps keyed by item. Views and
 * keys come from getContextProvider, and the core accessors all go through createCore.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Container;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.flt.document.core.master.device.DeviceModel;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses must supply createCore and, for any setter or view to work, an override of
 * getContextProvider. The protected set...Internal, apply... and on...Changed methods are the
 * points where a subclass can change how a property behaves.
 */
public abstract class AbstractContainerItem extends ManagedObject implements ItemContract
{
    protected String name;
    /**
     * Raw list whose elements are cast to ChildItem on read. It stays null until the first insert
     * and is set back to null by clearChildren, so null and empty both mean there are no children.
     */
    protected List children;
    protected SourceItem linkedItem;
    protected DeviceModel device;
    protected DeviceChain owner;
    protected SourceType sourceType;
    protected boolean enabled;
    /**
     * Stored as a byte. The setters clamp the value to 1..96, which fits the byte range, so the
     * narrowing cast on that path keeps the value unchanged.
     */
    protected byte slotIndex;
    /**
     * Assigned only by initialize. No other method in this class changes it.
     */
    protected Container parent;

    // Listener sets are shared by all items, keyed by item and created on demand.
    private static HashMap<AbstractContainerItem, ListenerSet> nameListeners;
    /**
     * Children use a ChildNotifier instead of a ListenerSet, because child events carry a start
     * index and a count, not an old and a new value.
     */
    private static HashMap<AbstractContainerItem, ChildNotifier> childListeners;
    /**
     * The maps hold items as keys, so an item stays reachable from static state until its
     * listeners are all removed or dispose drops its entry.
     */
    private static HashMap<AbstractContainerItem, ListenerSet> linkedListeners;
    private static HashMap<AbstractContainerItem, ListenerSet> deviceListeners;
    private static HashMap<AbstractContainerItem, ListenerSet> ownerListeners;
    private static HashMap<AbstractContainerItem, ListenerSet> sourceTypeListeners;
    private static HashMap<AbstractContainerItem, ListenerSet> enabledListeners;
    private static HashMap<AbstractContainerItem, ListenerSet> slotListeners;

    /**
     * Defaults are an empty name, FROM_PLUGIN, disabled, slot 48, and null links. initialize
     * overwrites the name, source type, flag and slot. It leaves device and owner alone, and
     * replaces linkedItem only when one is given.
     */
    protected AbstractContainerItem() {
        this.name = "";
        this.sourceType = SourceType.FROM_PLUGIN;
        this.enabled = false;
        this.slotIndex = 48;
    }
    
    /**
     * Sets the initial state directly. It makes no record calls, calls no on...Changed hooks and
     * notifies no listeners. The slot is narrowed to a byte without the 1..96 clamp that
     * setSlotIndex applies, so an int outside the byte range wraps: for example, 200 is stored as
     * -56 and getSlotIndex then returns -56.
     */
    protected final void initialize(final Container parent, final String name, final SourceItem linkedItem, final SourceType sourceType, final boolean enabled, final int slotIndex) {
        assert Preconditions.check(parent != null);
        (this.parent = parent).attachTo(this.getContextProvider().parentProperty(), this);
        this.name = name;
        if (linkedItem != null) {
            this.linkedItem = linkedItem;
            this.linkedItem.attachTo(this.getContextProvider().linkedProperty(), this);
        }
        this.sourceType = sourceType;
        this.enabled = enabled;
        this.slotIndex = (byte)slotIndex;
    }
    
    /**
     * Asserts the item is not yet disposed. It then removes this item's entry from each listener
     * map before calling super.dispose, so listeners registered on the item are released and the
     * maps no longer hold it. The null checks skip maps that were never created.
     */
    @Override
    public void dispose() {
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.nameListeners != null) {
            AbstractContainerItem.nameListeners.remove(this);
        }
        if (AbstractContainerItem.childListeners != null) {
            AbstractContainerItem.childListeners.remove(this);
        }
        if (AbstractContainerItem.linkedListeners != null) {
            AbstractContainerItem.linkedListeners.remove(this);
        }
        if (AbstractContainerItem.deviceListeners != null) {
            AbstractContainerItem.deviceListeners.remove(this);
        }
        if (AbstractContainerItem.ownerListeners != null) {
            AbstractContainerItem.ownerListeners.remove(this);
        }
        if (AbstractContainerItem.sourceTypeListeners != null) {
            AbstractContainerItem.sourceTypeListeners.remove(this);
        }
        if (AbstractContainerItem.enabledListeners != null) {
            AbstractContainerItem.enabledListeners.remove(this);
        }
        if (AbstractContainerItem.slotListeners != null) {
            AbstractContainerItem.slotListeners.remove(this);
        }
        super.dispose();
    }
    
    /**
     * Every core accessor at the end of this class returns this method's result.
     */
    public abstract ContainerItemCore createCore();
    
    /**
     * Throws in this class. Every method that needs a property key or a view reaches this method,
     * including all setters, views and listener notifications, so a subclass override is required
     * for them to run.
     */
    public ContainerItemContext getContextProvider() {
        throw new IllegalStateException();
    }
    
    public Container getParent() {
        return this.parent;
    }
    
    /**
     * Builds a new view on each call. changeName builds one for each notification it fires.
     */
    public NameView createView() {
        assert this.isOnThread();
        return new NameView(this, this.getContextProvider().nameProperty());
    }
    
    public String getName() {
        assert this.isOnThread();
        return this.name;
    }
    
    /**
     * This entry is final, so subclasses change naming behavior by overriding applyName or
     * changeName.
     */
    public final void setName(final String s) {
        assert this.isOnThread();
        this.applyName(s);
    }
    
    protected void applyName(final String s) {
        assert this.isOnThread();
        this.changeName(s);
    }
    
    /**
     * Compares with equals, so an equal string changes nothing: no record, no hook and no event.
     * The change is recorded before the field is written. Then the field is set, the hook runs
     * with the old name (the new name is already in the field), and listeners get the new name and
     * then the old one.
     */
    protected void changeName(final String name) {
        assert this.isOnThread();
        assert Preconditions.check(name != null);
        if (!name.equals(this.name)) {
            recordStringChange(this.getContextProvider().nameProperty(), this, name);
            final String name2 = this.name;
            this.name = name;
            this.onNameChanged(name2);
            if (AbstractContainerItem.nameListeners != null) {
                final ListenerSet set = AbstractContainerItem.nameListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createView(), name, name2);
                }
            }
        }
    }
    
    /**
     * Empty hook. It receives the previous name after the field already holds the new one, and
     * runs before any listener is notified.
     */
    protected void onNameChanged(final String s) {
        assert this.isOnThread();
    }
    
    /**
     * Asserts the item is not disposed, so no map entry is created that dispose has already
     * passed. The shared map and this item's set are both created the first time they are needed.
     */
    public void addNameListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.nameListeners == null) {
            AbstractContainerItem.nameListeners = new HashMap();
        }
        ListenerSet set = AbstractContainerItem.nameListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractContainerItem.nameListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * When the set's count reaches zero, its map entry is removed, so the static map stops holding
     * this item. If this item has no set, the call changes nothing.
     */
    public void removeNameListener(final ValueListener valueListener) {
        assert this.isOnThread();
        assert Preconditions.check(AbstractContainerItem.nameListeners != null);
        if (AbstractContainerItem.nameListeners != null) {
            final ListenerSet set = AbstractContainerItem.nameListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractContainerItem.nameListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns a read-only view backed by the live list, so it reflects later inserts and removals.
     * When no list exists yet, it returns the shared empty list.
     */
    public List getChildren() {
        assert this.isOnThread();
        return (this.children == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(this.children);
    }
    
    public ChildrenView createChildrenView() {
        assert this.isOnThread();
        return new ChildrenView(this, this.getContextProvider().childrenProperty());
    }
    
    public int getChildCount() {
        assert this.isOnThread();
        return (this.children == null) ? 0 : this.children.size();
    }
    
    /**
     * The index must be in 0..count-1. This is checked only by asserts; the element is then cast
     * to ChildItem.
     */
    public ChildItem getChildItem(final int n) {
        assert Preconditions.check(n >= 0);
        assert Preconditions.check(n < this.getChildCount());
        assert this.isOnThread();
        return (ChildItem) this.children.get(n);
    }
    
    /**
     * Returns -1 when no list exists or when o is not in it. The list's indexOf matches by equals.
     */
    public int indexOf(final Item o) {
        assert Preconditions.check(o != null);
        assert Preconditions.check(o instanceof ChildItem);
        assert this.isOnThread();
        return (this.children == null) ? -1 : this.children.indexOf(o);
    }
    
    /**
     * Overridable entry point. The default here does nothing beyond inserting the child.
     */
    public void addChild(final ChildItem childItem, final int n) {
        assert this.isOnThread();
        this.insertChild(childItem, n);
    }
    
    /**
     * Appending is insertion at the current count: with 3 children, the new one goes to index 3.
     * It goes through addChild, so an override of addChild also sees appends.
     */
    public final void appendChild(final ChildItem item) {
        assert this.isOnThread();
        this.addChild(item, this.getChildCount());
    }
    
    /**
     * A null child throws even when assertions are off. Duplicates and indexes outside 0..count
     * are only asserted. The list is created on first use with room for 10. The insert is recorded
     * before the add, and listeners are told after it with start index n and count 1, so they find
     * the child already in place.
     */
    public void insertChild(final ChildItem childItem, final int n) {
        if (childItem == null) {
            throw new IllegalArgumentException();
        }
        assert Preconditions.check(this.children == null || !this.children.contains(childItem));
        assert Preconditions.check(n >= 0 && n <= this.getChildCount());
        assert this.isOnThread();
        if (this.children == null) {
            this.children = new ArrayList(10);
        }
        recordChildInsert(this.getContextProvider().childrenProperty(), this, childItem, n);
        this.children.add(n, childItem);
        if (AbstractContainerItem.childListeners != null) {
            final ChildNotifier set = AbstractContainerItem.childListeners.get(this);
            if (set != null) {
                set.fireChildrenAdded(new ChildrenView(this, this.getContextProvider().childrenProperty()), n, 1);
            }
        }
    }
    
    /**
     * Runs in the reverse order of insertChild: record, notify removal at n with count 1, then
     * remove. Listeners therefore still find the child at index n when notified. The asserts
     * require that index n holds exactly o.
     */
    protected void detachChildAt(final ChildItem o, final int n) {
        assert Preconditions.check(o != null);
        assert Preconditions.check(this.children != null);
        assert Preconditions.check(this.children.contains(o));
        assert Preconditions.check(n >= 0 && n < this.children.size());
        assert Preconditions.check(((ChildItem) this.children.get(n)).equals(o));
        assert this.isOnThread();
        recordChildRemove(this.getContextProvider().childrenProperty(), this, o, n, false);
        if (AbstractContainerItem.childListeners != null) {
            final ChildNotifier set = AbstractContainerItem.childListeners.get(this);
            if (set != null) {
                set.fireChildrenRemoved(new ChildrenView(this, this.getContextProvider().childrenProperty()), n, 1);
            }
        }
        // The list is kept even if this leaves it empty; only clearChildren sets it back to null.
        this.children.remove(n);
    }
    
    /**
     * Does nothing when there are no children. Otherwise it records a clear, then reports one
     * removal covering every index while the list is still intact (4 children give
     * fireChildrenRemoved(view, 0, 4)), and finally drops the list so the next insert starts a
     * fresh one.
     */
    protected void clearChildren() {
        assert this.isOnThread();
        if (this.children != null && !this.children.isEmpty()) {
            recordChildrenClear(this.getContextProvider().childrenProperty(), this);
            if (AbstractContainerItem.childListeners != null) {
                final ChildNotifier set = AbstractContainerItem.childListeners.get(this);
                if (set != null) {
                    set.fireChildrenRemoved(new ChildrenView(this, this.getContextProvider().childrenProperty()), 0, this.children.size());
                }
            }
            this.children = null;
        }
    }
    
    /**
     * Unlike the value listener sets, the notifier is given the children view together with the
     * listener, both when adding and when removing.
     */
    public void addChildListener(final ChildChangeListener childChangeListener) {
        assert Preconditions.check(childChangeListener != null);
        assert this.isOnThread();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.childListeners == null) {
            AbstractContainerItem.childListeners = new HashMap();
        }
        ChildNotifier set = AbstractContainerItem.childListeners.get(this);
        if (set == null) {
            set = new ChildNotifier();
            AbstractContainerItem.childListeners.put(this, set);
        }
        set.addListener(this.createChildrenView(), childChangeListener);
    }
    
    /**
     * As with the value listeners, a notifier with no listeners left is removed from the map, so a
     * later add creates a new one.
     */
    public void removeChildListener(final ChildChangeListener childChangeListener) {
        assert Preconditions.check(childChangeListener != null);
        assert this.isOnThread();
        assert Preconditions.check(AbstractContainerItem.childListeners != null);
        if (AbstractContainerItem.childListeners != null) {
            final ChildNotifier set = AbstractContainerItem.childListeners.get(this);
            if (set != null) {
                set.removeListener(this.createChildrenView(), childChangeListener);
                if (!set.hasListeners()) {
                    AbstractContainerItem.childListeners.remove(this);
                }
            }
        }
    }
    
    public SourceItem getLinked() {
        assert this.isOnThread();
        return this.linkedItem;
    }
    
    /**
     * Takes the wider Linkable type. The check that it is null or a SourceItem happens one step
     * down, in setLinkedInternal.
     */
    public final void setLinked(final Linkable linkable) {
        assert this.isOnThread();
        this.setLinkedInternal(linkable);
    }
    
    /**
     * Asserts the argument is null or a SourceItem and then casts it. With assertions off, a
     * different Linkable fails at the cast with a ClassCastException.
     */
    protected void setLinkedInternal(final Linkable linkable) {
        assert this.isOnThread();
        assert Preconditions.check(linkable == null || linkable instanceof SourceItem);
        assert this.isOnThread();
        this.setLinkedItem((SourceItem)linkable);
    }
    
    /**
     * A change is detected when the value goes from null to non-null, or when the old value is
     * non-null and not equal to the new one, which includes clearing it to null. Null to null and
     * equal values do nothing. The steps run in this order: record, store, attach and register the
     * new item, hook with the old item, notify listeners with new and old, and only then detach
     * the old item.
     */
    protected void setLinkedItem(final SourceItem linkedItem) {
        assert Preconditions.check(linkedItem == null || linkedItem instanceof SourceItem);
        assert this.isOnThread();
        if ((this.linkedItem == null && linkedItem != null) || (this.linkedItem != null && !this.linkedItem.equals(linkedItem))) {
            recordReferenceChange(this.getContextProvider().linkedProperty(), this, linkedItem, true);
            final SourceItem linkedItem2 = this.linkedItem;
            this.linkedItem = linkedItem;
            if (this.linkedItem != null) {
                this.linkedItem.attachTo(this.getContextProvider().linkedProperty(), this);
                // Registration happens only for a non-null new item, so clearing the link
                // registers nothing.
                this.registerReference(linkedItem);
            }
            this.onLinkedChanged(linkedItem2);
            if (AbstractContainerItem.linkedListeners != null) {
                final ListenerSet set = AbstractContainerItem.linkedListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(new ValueChangeEvent(this, this.getContextProvider().linkedProperty()), linkedItem, linkedItem2);
                }
            }
            if (linkedItem2 != null) {
                // Detaching comes last, so the hook and the listeners still see the old item
                // attached. Both its key and its owner node are set to null.
                linkedItem2.attachTo((PropertyKey) null, (AbstractNode) null);
            }
        }
    }
    
    /**
     * Empty hook. It receives the previously linked item, which may be null, before listeners fire
     * and before that item is detached.
     */
    protected void onLinkedChanged(final SourceItem sourceItem) {
        assert this.isOnThread();
    }
    
    /**
     * Follows the same lazy map-and-set pattern as addNameListener, using the linked map.
     */
    public void addLinkedListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.linkedListeners == null) {
            AbstractContainerItem.linkedListeners = new HashMap();
        }
        ListenerSet set = AbstractContainerItem.linkedListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractContainerItem.linkedListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeLinkedListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(AbstractContainerItem.linkedListeners != null);
        if (AbstractContainerItem.linkedListeners != null) {
            final ListenerSet set = AbstractContainerItem.linkedListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractContainerItem.linkedListeners.remove(this);
                }
            }
        }
    }
    
    public DeviceModel getDevice() {
        assert this.isOnThread();
        return this.device;
    }
    
    public final void setDevice(final DeviceRef deviceRef) {
        assert this.isOnThread();
        this.setDeviceInternal(deviceRef);
    }
    
    /**
     * Asserts the argument is null or a DeviceModel before casting it, as setLinkedInternal does
     * for links.
     */
    protected void setDeviceInternal(final DeviceRef deviceRef) {
        assert this.isOnThread();
        assert Preconditions.check(deviceRef == null || deviceRef instanceof DeviceModel);
        assert this.isOnThread();
        this.applyDevice((DeviceModel)deviceRef);
    }
    
    /**
     * Uses the same change rule and order as setLinkedItem, on the device property. For example,
     * replacing device A with B records B, stores and attaches B, calls onDeviceChanged(A), fires
     * (B, A), and then detaches A.
     */
    protected void applyDevice(final DeviceModel device2) {
        assert Preconditions.check(device2 == null || device2 instanceof DeviceModel);
        assert this.isOnThread();
        if ((this.device == null && device2 != null) || (this.device != null && !this.device.equals(device2))) {
            recordReferenceChange(this.getContextProvider().deviceProperty(), this, device2, true);
            final DeviceModel device3 = this.device;
            this.device = device2;
            if (this.device != null) {
                this.device.attachTo(this.getContextProvider().deviceProperty(), this);
                this.registerReference(device2);
            }
            this.onDeviceChanged(device3);
            if (AbstractContainerItem.deviceListeners != null) {
                final ListenerSet set = AbstractContainerItem.deviceListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(new ValueChangeEvent(this, this.getContextProvider().deviceProperty()), device2, device3);
                }
            }
            if (device3 != null) {
                device3.attachTo((PropertyKey) null, (AbstractNode) null);
            }
        }
    }
    
    /**
     * Empty hook. It receives the previous device, which may be null.
     */
    protected void onDeviceChanged(final DeviceModel o) {
        assert this.isOnThread();
    }
    
    /**
     * Follows the same lazy pattern as the other value listeners, using the device map.
     */
    public void addDeviceListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.deviceListeners == null) {
            AbstractContainerItem.deviceListeners = new HashMap();
        }
        ListenerSet set = AbstractContainerItem.deviceListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractContainerItem.deviceListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeDeviceListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(AbstractContainerItem.deviceListeners != null);
        if (AbstractContainerItem.deviceListeners != null) {
            final ListenerSet set = AbstractContainerItem.deviceListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractContainerItem.deviceListeners.remove(this);
                }
            }
        }
    }
    
    public DeviceChain getOwner() {
        assert this.isOnThread();
        return this.owner;
    }
    
    public final void setOwner(final OwnerRef ownerRef) {
        assert this.isOnThread();
        this.setOwnerInternal(ownerRef);
    }
    
    /**
     * Asserts the argument is null or a DeviceChain before casting it.
     */
    protected void setOwnerInternal(final OwnerRef ownerRef) {
        assert this.isOnThread();
        assert Preconditions.check(ownerRef == null || ownerRef instanceof DeviceChain);
        assert this.isOnThread();
        this.applyOwner((DeviceChain)ownerRef);
    }
    
    /**
     * Uses the same change rule and order as applyDevice, on the owner property. Setting the same
     * chain again does nothing; setting null when an owner exists records null, calls
     * onOwnerChanged with the old chain, fires (null, old), and then detaches the old chain.
     */
    protected void applyOwner(final DeviceChain deviceChain) {
        assert Preconditions.check(deviceChain == null || deviceChain instanceof DeviceChain);
        assert this.isOnThread();
        if ((this.owner == null && deviceChain != null) || (this.owner != null && !this.owner.equals(deviceChain))) {
            recordReferenceChange(this.getContextProvider().ownerProperty(), this, deviceChain, true);
            final DeviceChain under = this.owner;
            this.owner = deviceChain;
            if (this.owner != null) {
                this.owner.attachTo(this.getContextProvider().ownerProperty(), this);
                this.registerReference(deviceChain);
            }
            this.onOwnerChanged(under);
            if (AbstractContainerItem.ownerListeners != null) {
                final ListenerSet set = AbstractContainerItem.ownerListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(new ValueChangeEvent(this, this.getContextProvider().ownerProperty()), deviceChain, under);
                }
            }
            if (under != null) {
                under.attachTo((PropertyKey) null, (AbstractNode) null);
            }
        }
    }
    
    /**
     * Empty hook. It receives the previous owner chain.
     */
    protected void onOwnerChanged(final DeviceChain deviceChain) {
        assert this.isOnThread();
    }
    
    /**
     * Follows the same lazy pattern as the other value listeners, using the owner map.
     */
    public void addOwnerListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.ownerListeners == null) {
            AbstractContainerItem.ownerListeners = new HashMap();
        }
        ListenerSet set = AbstractContainerItem.ownerListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractContainerItem.ownerListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeOwnerListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(AbstractContainerItem.ownerListeners != null);
        if (AbstractContainerItem.ownerListeners != null) {
            final ListenerSet set = AbstractContainerItem.ownerListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractContainerItem.ownerListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Builds a new view over the source type property on each call. applySourceType builds one for
     * each notification.
     */
    public ModeEvent createSourceTypeView() {
        assert this.isOnThread();
        return new ModeEvent(this, this.getContextProvider().sourceTypeProperty());
    }
    
    public SourceType getItemSourceType() {
        assert this.isOnThread();
        return this.sourceType;
    }
    
    public final void setSourceType(final SourceType sourceType) {
        assert this.isOnThread();
        this.setSourceTypeInternal(sourceType);
    }
    
    protected void setSourceTypeInternal(final SourceType sourceType) {
        assert this.isOnThread();
        this.applySourceType(sourceType);
    }
    
    /**
     * The new value must be non-null; the comparison calls equals on it. Like changeName, it
     * records, stores, calls the hook with the old value and then notifies listeners with the new
     * and old values.
     */
    protected void applySourceType(final SourceType sourceType) {
        assert this.isOnThread();
        assert Preconditions.check(sourceType != null);
        if (!sourceType.equals(this.sourceType)) {
            recordEnumChange(this.getContextProvider().sourceTypeProperty(), this, sourceType);
            final SourceType sourceType2 = this.sourceType;
            this.sourceType = sourceType;
            this.onSourceTypeChanged(sourceType2);
            if (AbstractContainerItem.sourceTypeListeners != null) {
                final ListenerSet set = AbstractContainerItem.sourceTypeListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createSourceTypeView(), sourceType, sourceType2);
                }
            }
        }
    }
    
    /**
     * Empty hook. It receives the previous source type.
     */
    protected void onSourceTypeChanged(final SourceType sourceType) {
        assert this.isOnThread();
    }
    
    /**
     * Follows the same lazy pattern as the other value listeners, using the source type map.
     */
    public void addSourceTypeListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.sourceTypeListeners == null) {
            AbstractContainerItem.sourceTypeListeners = new HashMap();
        }
        ListenerSet set = AbstractContainerItem.sourceTypeListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractContainerItem.sourceTypeListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeSourceTypeListener(final ValueListener valueListener) {
        assert this.isOnThread();
        assert Preconditions.check(AbstractContainerItem.sourceTypeListeners != null);
        if (AbstractContainerItem.sourceTypeListeners != null) {
            final ListenerSet set = AbstractContainerItem.sourceTypeListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractContainerItem.sourceTypeListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Builds a new view over the enabled property on each call. applyEnabled builds one for each
     * notification.
     */
    public BoolParameterRef createEnabledView() {
        assert this.isOnThread();
        return new BoolParameterRef(this, this.getContextProvider().enabledProperty());
    }
    
    public boolean isEnabled() {
        assert this.isOnThread();
        return this.enabled;
    }
    
    public final void setEnabled(final boolean b) {
        assert this.isOnThread();
        this.setEnabledInternal(b);
    }
    
    protected void setEnabledInternal(final boolean b) {
        assert this.isOnThread();
        this.applyEnabled(b);
    }
    
    /**
     * Compares primitive values. Going from false to true records true, stores it, calls
     * onEnabledChanged(false), and then fires (true, false). Setting the current value again does
     * nothing.
     */
    protected void applyEnabled(final boolean enabled) {
        assert this.isOnThread();
        if (enabled != this.enabled) {
            recordBooleanChange(this.getContextProvider().enabledProperty(), this, enabled);
            final boolean enabled2 = this.enabled;
            this.enabled = enabled;
            this.onEnabledChanged(enabled2);
            if (AbstractContainerItem.enabledListeners != null) {
                final ListenerSet set = AbstractContainerItem.enabledListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createEnabledView(), enabled, enabled2);
                }
            }
        }
    }
    
    protected void onEnabledChanged(final boolean b) {
        assert this.isOnThread();
    }
    
    /**
     * Follows the same lazy pattern as the other value listeners, using the enabled map.
     */
    public void addEnabledListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.enabledListeners == null) {
            AbstractContainerItem.enabledListeners = new HashMap();
        }
        ListenerSet set = AbstractContainerItem.enabledListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractContainerItem.enabledListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeEnabledListener(final ValueListener valueListener) {
        assert this.isOnThread();
        assert Preconditions.check(AbstractContainerItem.enabledListeners != null);
        if (AbstractContainerItem.enabledListeners != null) {
            final ListenerSet set = AbstractContainerItem.enabledListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractContainerItem.enabledListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Builds a new view over the slot property on each call. applySlotIndex builds one for each
     * notification.
     */
    public Event createSlotView() {
        assert this.isOnThread();
        return new Event(this, this.getContextProvider().slotIndexProperty());
    }
    
    /**
     * Returns the stored byte widened to an int.
     */
    public int getSlotIndex() {
        assert this.isOnThread();
        return this.slotIndex;
    }
    
    /**
     * Values out of range are clamped rather than rejected.
     */
    public final void setSlotIndex(final int n) {
        assert this.isOnThread();
        this.clampSlotIndex(n);
    }
    
    /**
     * Clamps to 1..96: 0 or any negative value becomes 1, 200 becomes 96, and 48 stays 48. An
     * override of this method must still pass applySlotIndex a value in that range, or its asserts
     * fail.
     */
    protected void clampSlotIndex(final int n) {
        assert this.isOnThread();
        assert this.isOnThread();
        this.applySlotIndex(Math.min(Math.max(n, 1), 96));
    }
    
    /**
     * Compares the int with the stored byte, so setting 48 on a default item does nothing. The
     * range asserts guarantee the byte cast keeps the value. The previous value is passed to the
     * hook and then to listeners, after the new one.
     */
    protected void applySlotIndex(final int n) {
        assert Preconditions.check(n >= 1);
        assert Preconditions.check(n <= 96);
        assert this.isOnThread();
        if (n != this.slotIndex) {
            recordIntChange(this.getContextProvider().slotIndexProperty(), this, n);
            final int n2 = this.slotIndex;
            this.slotIndex = (byte)n;
            this.onSlotIndexChanged(n2);
            if (AbstractContainerItem.slotListeners != null) {
                final ListenerSet set = AbstractContainerItem.slotListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createSlotView(), n, n2);
                }
            }
        }
    }
    
    /**
     * Empty hook. It receives the previous slot index.
     */
    protected void onSlotIndexChanged(final int n) {
        assert this.isOnThread();
    }
    
    /**
     * Follows the same lazy pattern as the other value listeners, using the slot map.
     */
    public void addSlotListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isOnThread();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractContainerItem.slotListeners == null) {
            AbstractContainerItem.slotListeners = new HashMap();
        }
        ListenerSet set = AbstractContainerItem.slotListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractContainerItem.slotListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeSlotListener(final ValueListener valueListener) {
        assert this.isOnThread();
        assert Preconditions.check(AbstractContainerItem.slotListeners != null);
        if (AbstractContainerItem.slotListeners != null) {
            final ListenerSet set = AbstractContainerItem.slotListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractContainerItem.slotListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Each context accessor in this group returns getContextProvider under a different interface
     * type, so they share its behavior, including the throw in this class.
     */
    @Override
    public ContainerItemContext getContext() {
        return this.getContextProvider();
    }
    
    /**
     * Each core accessor in this group returns createCore's result from that call. They add no
     * caching and no checks of their own.
     */
    @Override
    public ModelObject getCore() {
        return this.createCore();
    }
    
    @Override
    public StateProvider getContextState() {
        return this.getContextProvider();
    }
    
    @Override
    public ManagedObject getCoreBase() {
        return this.createCore();
    }
    
    @Override
    public HandleProvider getContextHandle() {
        return this.getContextProvider();
    }
    
    @Override
    public ContainerItemCore getCoreHandle() {
        return this.createCore();
    }
    
    @Override
    public ChannelHost getContextRef() {
        return this.getContextProvider();
    }
    
    @Override
    public ContainerItemCore getCoreRef() {
        return this.createCore();
    }
    
    @Override
    public AbstractNode getCoreNode() {
        return this.createCore();
    }
    
    @Override
    public ContextSource getContextNode() {
        return this.getContextProvider();
    }
    
    /**
     * Does not call super.clone; the returned object is whatever createCore returns.
     */
    @Override
    public Object clone() {
        return this.createCore();
    }
}

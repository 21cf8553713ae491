package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.IntParameterRef;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import unnamed.ChildChangeListener;
import unnamed.ChildItem;
import unnamed.ChildNotifier;
import unnamed.DocumentObject;
import unnamed.EventDispatcher;
import unnamed.Item;
import unnamed.ListenerSet;
import unnamed.ParameterModel;
import unnamed.RoutingMode;
import unnamed.SourceType;
import unnamed.ValueListener;

public abstract class DeviceParameterBase extends DocumentObject implements ParameterModel
{
    // Listeners and change records are kept per instance in static maps, created on first use.
    private static HashMap intChangeRecords;
    protected ChangeLog changeLog;
    private static HashMap booleanChangeRecords;
    private static HashMap objectChangeRecords;
    private static HashMap listChangeRecords;
    protected RoutingMode routingMode = RoutingMode.AUDIO_TO_AUDIO;
    private static HashMap routingModeListeners;
    private static HashMap labelListeners;
    private static HashMap ownerListeners;
    protected boolean nameOverridden = false;
    private static HashMap automationListeners;
    private static HashMap childListeners;
    private static HashMap bindingListeners;
    private static HashMap chainSlotListeners;
    protected ParameterOwner owner;
    private static HashMap sourceTypeListeners;
    protected List children;
    protected AutomationLane automation;
    private static HashMap indexListeners;
    protected int index = 0;
    private static HashMap enabledListeners;
    protected boolean enabled = false;
    private static HashMap activeListeners;
    protected boolean active = false;
    private static HashMap countListeners;
    protected int count = 0;
    private static HashMap itemListeners;
    protected List items;
    private static HashMap armedListeners;
    protected boolean armed = false;
    protected boolean dirty = false;
    protected SourceType hostType = SourceType.FROM_PLUGIN;
    protected boolean bypassed = false;
    protected boolean selected = false;
    protected byte baseNote = 48;
    protected String label = "";
    protected BindingSet bindings;
    protected boolean hidden = false;
    protected byte priority = 1;
    protected boolean muted = false;
    protected boolean soloed = false;
    protected ChainSlot chainSlot;
    protected EventDispatcher context;
    
    protected void setIndexClamped(final int index) {
        assert this.invariantsHold();
        assert this.invariantsHold();
        // The clamp bounds are the full int range, so every argument passes through unchanged. For
        // example, -5 is set as -5.
        this.setIndex(Math.min(Math.max(index, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }
    
    protected void setIndex(final int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= Integer.MIN_VALUE);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n <= Integer.MAX_VALUE);
        assert this.invariantsHold();
        // Setting the current value again does nothing: no log entry, no hook call, no listener
        // event.
        if (n != this.index) {
            // The change is logged before the field is written, while the old value is still in
            // place.
            this.logChange(this.getSchema().indexField(), this, n);
            final int index = this.index;
            this.index = n;
            // The hook receives the previous value, not the new one. It runs after the field is
            // updated and before listeners fire, so a subclass override sees the new state first.
            this.onIndexChanged(index);
            if (DeviceParameterBase.indexListeners != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.indexListeners.get(this);
                if (set != null) {
                    // Listeners get the new value first and the old value second.
                    set.fireValueChanged(this.getIndexRef(), n, index);
                }
            }
        }
    }
    
    protected void onIndexChanged(final int n) {
        assert this.invariantsHold();
    }
    
    public void addIndexListener(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        // Listeners can only be added while the object is not frozen. Removal has no such check,
        // so listeners can still be detached from a frozen object.
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.indexListeners == null) {
            DeviceParameterBase.indexListeners = new HashMap();
        }
        // One ListenerSet is shared by all listeners of this instance for this field. It is
        // created on the first add and removed when its count drops to zero.
        ListenerSet set = (ListenerSet) DeviceParameterBase.indexListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.indexListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeIndexListener(final ValueListener valueListener) {
        assert this.invariantsHold();
        // Removing a listener before any listener of this kind was ever registered trips this
        // assertion. With assertions off, the null check below makes it a silent no-op.
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.indexListeners != null);
        if (DeviceParameterBase.indexListeners != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.indexListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                // The map entry is dropped as soon as the set is empty, so the next add creates a
                // fresh set.
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.indexListeners.remove(this);
                }
            }
        }
    }
    
    @Override
    public BoolParameterRef createEnabledRef() {
        assert this.invariantsHold();
        return new BoolParameterRef(this, this.getSchema().enabledField());
    }
    
    public boolean isEnabled() {
        assert this.invariantsHold();
        return this.enabled;
    }
    
    /**
     * The public setters are final. Subclasses alter behaviour by overriding the apply or update
     * step, or the on-changed hook, all of which run through this path.
     */
    public final void setEnabled(final boolean b) {
        assert this.invariantsHold();
        this.applyEnabled(b);
    }
    
    protected void applyEnabled(final boolean b) {
        assert this.invariantsHold();
        this.updateEnabled(b);
    }
    
    protected void updateEnabled(final boolean b) {
        assert this.invariantsHold();
        if (b != this.enabled) {
            this.logChange(this.getSchema().enabledField(), this, b);
            final boolean enabled = this.enabled;
            this.enabled = b;
            // As with index, the hook receives the old enabled value after the field already holds
            // the new one.
            this.onEnabledChanged(enabled);
            if (DeviceParameterBase.enabledListeners != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.enabledListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createEnabledRef(), b, enabled);
                }
            }
        }
    }
    
    protected void onEnabledChanged(final boolean b) {
        assert this.invariantsHold();
    }
    
    public void addEnabledListener(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.enabledListeners == null) {
            DeviceParameterBase.enabledListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.enabledListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.enabledListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeEnabledListener(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.enabledListeners != null);
        if (DeviceParameterBase.enabledListeners != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.enabledListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.enabledListeners.remove(this);
                }
            }
        }
    }
    
    @Override
    public BoolParameterRef createActiveRef() {
        assert this.invariantsHold();
        return new BoolParameterRef(this, this.getSchema().activeField());
    }
    
    @Override
    public boolean isActive() {
        assert this.invariantsHold();
        return this.active;
    }
    
    public final void setActive(final boolean b) {
        assert this.invariantsHold();
        this.applyActive(b);
    }
    
    protected void applyActive(final boolean b) {
        assert this.invariantsHold();
        this.updateActive(b);
    }
    
    protected void updateActive(final boolean b) {
        assert this.invariantsHold();
        if (b != this.active) {
            this.logChange(this.getSchema().activeField(), this, b);
            final boolean active = this.active;
            this.active = b;
            // The hook receives the previous active value. Listeners then fire with a freshly
            // created ref, new value first.
            this.onActiveChanged(active);
            if (DeviceParameterBase.activeListeners != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.activeListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createActiveRef(), b, active);
                }
            }
        }
    }
    
    protected void onActiveChanged(final boolean b) {
        assert this.invariantsHold();
    }
    
    public void addActiveListener(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.activeListeners == null) {
            DeviceParameterBase.activeListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.activeListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.activeListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeActiveListener(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.activeListeners != null);
        if (DeviceParameterBase.activeListeners != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.activeListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.activeListeners.remove(this);
                }
            }
        }
    }
    
    @Override
    public IntParameterRef createCountRef() {
        assert this.invariantsHold();
        return new IntParameterRef(this, this.getSchema().countField());
    }
    
    public int getCount() {
        assert this.invariantsHold();
        return this.count;
    }
    
    public final void setCount(final int n) {
        assert this.invariantsHold();
        this.applyCount(n);
    }
    
    protected void applyCount(final int n) {
        assert this.invariantsHold();
        assert this.invariantsHold();
        // Same full-range clamp as setIndexClamped: any int reaches updateCount unchanged.
        this.updateCount(Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }
    
    protected void updateCount(final int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= Integer.MIN_VALUE);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n <= Integer.MAX_VALUE);
        assert this.invariantsHold();
        if (n != this.count) {
            this.logChange(this.getSchema().countField(), this, n);
            final int count = this.count;
            this.count = n;
            // The old count is passed to the hook. The ref handed to listeners is created anew on
            // each change.
            this.onCountChanged(count);
            if (DeviceParameterBase.countListeners != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.countListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createCountRef(), n, count);
                }
            }
        }
    }
    
    protected void onCountChanged(final int n) {
        assert this.invariantsHold();
    }
    
    public void addCountListener(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.countListeners == null) {
            DeviceParameterBase.countListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.countListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.countListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    public void removeCountListener(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.countListeners != null);
        if (DeviceParameterBase.countListeners != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.countListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.countListeners.remove(this);
                }
            }
        }
    }
    
    public List getItems() {
        assert this.invariantsHold();
        // The returned list is a read-only view, so callers cannot bypass logging and
        // notification. It is not a snapshot: later inserts show through it.
        return (this.items == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList((List<?>)this.items);
    }
    
    public ChildrenView getItemsView() {
        assert this.invariantsHold();
        return new ChildrenView(this, this.getSchema().itemsField());
    }
    
    public int getItemCount() {
        assert this.invariantsHold();
        return (this.items == null) ? 0 : this.items.size();
    }
    
    public ChildItem getItem(final int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n < this.getItemCount());
        assert this.invariantsHold();
        // If the list is null and assertions are off, this throws NullPointerException instead of
        // failing the range check.
        return (ChildItem) this.items.get(n);
    }
    
    public int indexOfItem(final Item item) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(item != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(item instanceof ChildItem);
        assert this.invariantsHold();
        // Returns -1 both when the list has never been created and when the item is absent.
        return (this.items == null) ? -1 : this.items.indexOf(item);
    }
    
    public void insertItem(final ChildItem childItem, final int n) {
        assert this.invariantsHold();
        this.doInsertItem(childItem, n);
    }
    
    public final void addItem(final ChildItem childItem) {
        assert this.invariantsHold();
        this.insertItem(childItem, this.getItemCount());
    }
    
    public void clearItems() {
        assert this.invariantsHold();
        this.doClearItems();
    }
    
    /**
     * Insertion order is: log the change, mutate the list, then notify. The log entry is written
     * while the item is not yet in the list, and listeners receive a single inserted range of
     * length 1 starting at n.
     */
    public void doInsertItem(final ChildItem childItem, final int n) {
        // A null item is rejected with an exception even when assertions are off. Every other
        // precondition in this class is checked only by assert.
        if (childItem == null) {
            throw new IllegalArgumentException();
        }
        // Duplicates are not allowed, so one ChildItem appears at most once in items. indexOfItem
        // and doRemoveItem depend on that.
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.items == null || !this.items.contains(childItem));
        // n may equal the current count, which appends. addItem relies on this by passing
        // getItemCount().
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0 && n <= this.getItemCount());
        assert this.invariantsHold();
        // The list is created lazily, so a parameter with no items holds a null list and no
        // backing array.
        if (this.items == null) {
            this.items = new ArrayList(10);
        }
        this.logItemAdd(this.getSchema().itemsField(), this, childItem, n);
        this.items.add(n, childItem);
        if (DeviceParameterBase.itemListeners != null) {
            final ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
            if (childNotifier != null) {
                childNotifier.notifyInserted(new ChildrenView(this, this.getSchema().itemsField()), n, 1);
            }
        }
    }
    
    /**
     * Callers must pass both the item and its current position. The assertions require that
     * items.get(n) equals childItem, so a stale index from before another insert or remove fails
     * here when assertions are enabled.
     */
    protected void doRemoveItem(final ChildItem childItem, final int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childItem != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.items != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.items.contains(childItem));
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0 && n < this.items.size());
        assert com.drarovan.flt.document.core.master.Preconditions.check(((ChildItem) this.items.get(n)).equals(childItem));
        assert this.invariantsHold();
        this.logItemRemove(this.getSchema().itemsField(), this, childItem, n, false);
        if (DeviceParameterBase.itemListeners != null) {
            final ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
            if (childNotifier != null) {
                childNotifier.notifyRemoved(new ChildrenView(this, this.getSchema().itemsField()), n, 1);
            }
        }
        // Listeners are notified before the element leaves the list, so during notifyRemoved the
        // removed item is still at position n and getItemCount() still includes it. Moving this
        // removal above the notification would change what listeners see.
        this.items.remove(n);
    }
    
    /**
     * An empty or never-populated list is a no-op: nothing is logged and no listener fires.
     */
    protected void doClearItems() {
        assert this.invariantsHold();
        if (this.items != null && !this.items.isEmpty()) {
            this.logClear(this.getSchema().itemsField(), this);
            if (DeviceParameterBase.itemListeners != null) {
                final ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
                if (childNotifier != null) {
                    // All items are reported as a single removed range starting at 0. For example,
                    // with 3 items listeners receive notifyRemoved(view, 0, 3) before the list is
                    // dropped.
                    childNotifier.notifyRemoved(new ChildrenView(this, this.getSchema().itemsField()), 0, this.items.size());
                }
            }
            // The list is set to null rather than emptied, so after a clear it is back in the
            // never-populated state. Readers must handle null, as getItems, getItemCount and
            // indexOfItem do.
            this.items = null;
        }
    }
    
    public void addListChangeListener(final ChildChangeListener childChangeListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childChangeListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.itemListeners == null) {
            DeviceParameterBase.itemListeners = new HashMap();
        }
        ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
        if (childNotifier == null) {
            childNotifier = new ChildNotifier();
            DeviceParameterBase.itemListeners.put(this, childNotifier);
        }
        // The items view is created anew on each call, so ChildNotifier must match listeners by
        // the view's owner and field rather than by object identity for remove to find them.
        childNotifier.addListener(this.getItemsView(), childChangeListener);
    }
    
    public void removeListChangeListener(final ChildChangeListener childChangeListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childChangeListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.itemListeners != null);
        if (DeviceParameterBase.itemListeners != null) {
            final ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
            if (childNotifier != null) {
                childNotifier.removeListener(this.getItemsView(), childChangeListener);
                // The notifier entry is removed once no listener remains for this instance.
                if (!childNotifier.hasListeners()) {
                    DeviceParameterBase.itemListeners.remove(this);
                }
            }
        }
    }
    
    @Override
    public BoolParameterRef createArmedRef() {
        assert this.invariantsHold();
        return new BoolParameterRef(this, this.getSchema().armedField());
    }
    
    @Override
    public boolean isArmed() {
        assert this.invariantsHold();
        return this.armed;
    }
    
    /**
     * Recording state is stored in the armed field and its listener map. setRecording, isArmed and
     * createArmedRef all read and write the same flag.
     */
    public final void setRecording(final boolean b) {
        assert this.invariantsHold();
        this.applyRecording(b);
    }
    
    protected void applyRecording(final boolean b) {
        assert this.invariantsHold();
        this.updateRecording(b);
    }
    
    protected void updateRecording(final boolean b) {
        assert this.invariantsHold();
        if (b != this.armed) {
            this.logChange(this.getSchema().armedField(), this, b);
            final boolean armed = this.armed;
            this.armed = b;
            // The hook receives the previous armed value, after the field is updated.
            this.onRecordingChanged(armed);
            if (DeviceParameterBase.armedListeners != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.armedListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createArmedRef(), b, armed);
                }
            }
        }
    }
    
    protected void onRecordingChanged(final boolean b) {
        assert this.invariantsHold();
    }
    
    @Override
    public void addRecordingListener(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.armedListeners == null) {
            DeviceParameterBase.armedListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.armedListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.armedListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    @Override
    public void removeRecordingListener(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.armedListeners != null);
        if (DeviceParameterBase.armedListeners != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.armedListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.armedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Only a getter and a ref exist for dirty here. Nothing in this class changes it after
     * construction, where it starts as false.
     */
    public BoolParameterRef createDirtyRef() {
        assert this.invariantsHold();
        return new BoolParameterRef(this, this.getSchema().dirtyField());
    }
    
    public boolean isDirty() {
        assert this.invariantsHold();
        return this.dirty;
    }
}

/*
 * Keeps an ordered list of child items plus an enabled flag, recording each change through the
 * parent context's change or value context before telling registered listeners. Value listeners
 * and child observers live in two static maps keyed by list instance; each map is created on first
 * registration, and an instance's entry is dropped when its last listener goes or when the list is
 * disposed. An insert records, adds, sets the parent, runs onItemAdded, then fires. A removal
 * records and fires before the item leaves the list, so observers still see the range.
 * getParentContext throws here, so every path that reaches it needs a subclass override.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Container;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractChildList extends AbstractElement implements ChildCollection {

  /**
   * Null until the first insert and set back to null by removeAllItems; every reader treats null
   * as an empty list.
   */
  protected List items;
  /**
   * Starts false and is changed only in setEnabledAndNotify.
   */
  protected boolean enabled = false;

  protected AbstractChildList() {}

  protected final void prepare() {}

  @Override
  public void dispose() {
    // Removing this list's entries from both static maps keeps the shared maps from holding on to
    // a disposed list.
    assert Preconditions.check(!isDisposed());

    if (listeners != null) {
      listeners.remove(this);
    }

    if (observers != null) {
      observers.remove(this);
    }

    super.dispose();
  }

  public abstract ListOwner getOwner();

  public ParentContext getParentContext() {
    // Enabling, inserting, removing, clearing and the event and path factories all call this, so
    // each of them throws IllegalStateException unless a subclass overrides it.
    throw new IllegalStateException();
  }

  public RootElement getRoot() {
    // The cast assumes the document root is a RootElement; any other root raises
    // ClassCastException.
    return (RootElement) (super.getDocumentRoot());
  }

  public BoolParameterRef createChangeEvent() {
    assert isAccessible();
    return new BoolParameterRef(this, getParentContext().getValueContext());
  }

  public boolean isEnabled() {
    assert isAccessible();
    return enabled;
  }

  public final void setEnabled(boolean enabled) {
    assert isAccessible();
    setEnabledInternal(enabled);
  }

  protected void setEnabledInternal(boolean enabled) {
    assert isAccessible();
    setEnabledAndNotify(enabled);
  }

  protected void setEnabledAndNotify(boolean enabled) {
    assert isAccessible();

    // Setting the current value does nothing: no record, no hook, no event. For example,
    // setEnabled(false) on a new list is a no-op.
    if (enabled != this.enabled) {
      // The change is recorded while the field still holds the old value, with the new value
      // passed in.
      recordValueChange(getParentContext().getValueContext(), this, enabled);

      boolean oldValue = this.enabled;
      this.enabled = enabled;
      // The hook runs before listeners are told, so subclass state is already updated when they
      // are called.
      onEnabledChanged(oldValue);

      if (listeners != null) {
        ListenerSet listenerSet = (ListenerSet) listeners.get(this);
        if (listenerSet != null) {
          // Listeners receive the new value first and the old value second.
          listenerSet.fireValueChanged(createChangeEvent(), enabled, oldValue);
        }
      }
    }
  }

  protected void onEnabledChanged(boolean oldValue) {
    assert isAccessible();
  }


  // Value listeners, kept per list outside the instances.
  private static HashMap listeners;

  public void addListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());

    // The map is created lazily, so it stays null until the first listener is added on any
    // instance.
    if (listeners == null) {
      listeners = new HashMap();
    }

    ListenerSet listenerSet = (ListenerSet) listeners.get(this);
    // Each list gets its own ListenerSet, created on its first listener.
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      listeners.put(this, listenerSet);
    }

    listenerSet.addListener(listener);
  }

  public void removeListener(ValueListener listener) {
    assert isAccessible();
    // The assertion flags a removal before any listener exists; with assertions off, the null
    // check below makes that a no-op.
    assert Preconditions.check(listeners != null);

    if (listeners != null) {
      ListenerSet listenerSet = (ListenerSet) listeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        // Dropping an empty set keeps the static map from holding lists that no longer have
        // listeners.
        if (listenerSet.getListenerCount() == 0) {
          listeners.remove(this);
        }
      }
    }
  }

  public List getItems() {
    assert isAccessible();
    // The unmodifiable wrapper is a view, so later inserts and removals show through it; a null
    // list gives the shared empty list.
    return items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
  }

  public ChildrenView createPathRef() {
    assert isAccessible();
    return new ChildrenView(this, getParentContext().getChangeContext());
  }

  public int getItemCount() {
    assert isAccessible();
    return items == null ? 0 : items.size();
  }

  public ChildItem getItem(int index) {
    assert Preconditions.check(index >= 0);
    assert Preconditions.check(index < getItemCount());
    assert isAccessible();

    // With assertions off, a bad index surfaces from List.get, or as a NullPointerException when
    // no item was ever added.
    return (ChildItem) items.get(index);
  }

  public int indexOfItem(ListItem item) {
    assert Preconditions.check(item != null);
    assert Preconditions.check(item instanceof ChildItem);
    assert isAccessible();

    // Returns -1 when there are no items; matching uses the item's equals.
    return items == null ? -1 : items.indexOf(item);
  }

  public void addItem(ChildItem child, int index) {
    assert isAccessible();
    insertItem(child, index);
  }

  public final void addItem(ChildItem child) {
    assert isAccessible();
    // Appends by inserting at index getItemCount(); with 3 items the new child goes to index 3.
    addItem(child, getItemCount());
  }

  public void clearItems() {
    assert isAccessible();
    removeAllItems();
  }

  public void removeItem(ChildItem item, boolean notifyObservers) {
    assert isAccessible();
    // The index comes from indexOf; an item not in the list gives -1, which the assertions in
    // removeItemAt reject.
    removeItemAt(item, items.indexOf(item), notifyObservers);
  }

  public void insertItem(ChildItem item, int index) {
    // A null item throws even with assertions off; the other preconditions are checked only under
    // assertions.
    if (item == null) {
      throw new IllegalArgumentException();
    } else {
      assert Preconditions.check(items == null || !items.contains(item));
      assert Preconditions.check(item.getParent() == null);
      assert Preconditions.check(index >= 0 && index <= getItemCount());
      assert isAccessible();

      if (items == null) {
        items = new ArrayList(10);
      }

      // The insert is recorded before the list changes, so the change context gets the index
      // against the pre-insert state.
      recordInsert(getParentContext().getChangeContext(), this, item, index);

      items.add(index, item);
      item.setParent(getParentContext().getChangeContext(), this);

      onItemAdded(item);

      if (observers != null) {
        ChildNotifier notifier = (ChildNotifier) observers.get(this);
        if (notifier != null) {
          // Observers receive a one-item range starting at the insert index.
          notifier.fireInserted(new ChildrenView(this, getParentContext().getChangeContext()), index, 1);
        }
      }
    }
  }

  protected void removeItemAt(ChildItem item, int index, boolean notifyObservers) {
    assert Preconditions.check(item != null);
    assert Preconditions.check(items != null);
    assert Preconditions.check(items.contains(item));
    assert Preconditions.check(item.getParent() == this);
    assert Preconditions.check(index >= 0 && index < items.size());
    assert Preconditions.check(((ChildItem) items.get(index)).equals(item));
    assert isAccessible();

    // Recording and firing happen before the removal, so the range [index, index + 1) still exists
    // when observers run.
    recordRemove(getParentContext().getChangeContext(), this, item, index, notifyObservers);
    if (observers != null) {
      ChildNotifier notifier = (ChildNotifier) observers.get(this);
      if (notifier != null) {
        notifier.fireRemoved(new ChildrenView(this, getParentContext().getChangeContext()), index, 1);
      }
    }

    items.remove(index);
    // The parent is cleared only after the item has left the list.
    item.setParent((ChangeContext) null, (AbstractNode) null);
  }

  protected void removeAllItems() {
    assert isAccessible();
    // A null or empty list records and fires nothing.
    if (items != null && !items.isEmpty()) {
      recordClear(getParentContext().getChangeContext(), this);
      if (observers != null) {
        ChildNotifier notifier = (ChildNotifier) observers.get(this);
        if (notifier != null) {
          // The whole list goes out as one range; with 4 items this is fireRemoved(view, 0, 4).
          notifier.fireRemoved(new ChildrenView(this, getParentContext().getChangeContext()), 0, items.size());
        }
      }

      Iterator iterator = items.iterator();

      while (iterator.hasNext()) {
        ChildItem item = (ChildItem) iterator.next();
        item.setParent((ChangeContext) null, (AbstractNode) null);
      }

      // The list is dropped rather than cleared, so the next insert allocates a fresh one.
      items = null;
    }
  }


  // Child change notifiers, kept per list outside the instances.
  private static HashMap observers;

  public void addObserver(ChildChangeListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessible();
    assert Preconditions.check(!isDisposed());

    if (observers == null) {
      observers = new HashMap();
    }

    ChildNotifier notifier = (ChildNotifier) observers.get(this);
    if (notifier == null) {
      notifier = new ChildNotifier();
      observers.put(this, notifier);
    }

    // Each registration passes a newly built path view together with the listener.
    notifier.addListener(this.createPathRef(), listener);
  }

  public void removeObserver(ChildChangeListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessible();
    assert Preconditions.check(observers != null);

    if (observers != null) {
      ChildNotifier notifier = (ChildNotifier) observers.get(this);
      if (notifier != null) {
        notifier.removeListener(this.createPathRef(), listener);
        // The notifier is removed from the map once its last listener is gone.
        if (!notifier.hasListeners()) {
          observers.remove(this);
        }
      }
    }
  }

  public abstract boolean isReadOnly();

  public abstract boolean isSelectable();

  public final void notifyRangeInserted(int start, int count) {
    assert isAccessible();
    // The public final entry point only forwards to the subclass hook.
    onRangeInserted(start, count);
  }

  protected abstract void onRangeInserted(int start, int count);

  public final void notifyRangeRemoved(int start, int count) {
    assert isAccessible();
    onRangeRemoved(start, count);
  }

  protected abstract void onRangeRemoved(int start, int count);

  /**
   * These accessors route to getParentContext, which throws unless overridden, or to getOwner and
   * getRoot.
   */
  @Override
  public ParameterType9 getParameterType() {
    return this.getParentContext();
  }

  @Override
  public Container getContainer() {
    return this.getOwner();
  }

  @Override
  public DocumentRoot getDocumentRoot() {
    return this.getRoot();
  }

  @Override
  public ContextSource getContextSource() {
    return this.getParentContext();
  }

  @Override
  public AbstractElement getOwnerElement() {
    return this.getOwner();
  }

  @Override
  public AbstractNode getNode() {
    return this.getOwner();
  }

  @Override
  public ParameterSource3 getParameterSource() {
    return this.getParentContext();
  }

  /**
   * clone returns the owner, not a copy of this list.
   */
  @Override
  public Object clone() {
    return this.getOwner();
  }
}

/*
 * Gives an item five string properties (name, title, path, category, summary), each with a getter,
 * a setter, a change hook and optional value listeners. A setter calls its protected update
 * method. That method stores the value only when it differs, then calls the matching on...Changed
 * hook with the old value, then notifies the listeners registered for this item. Listeners live in
 * five static maps shared by all instances and keyed by item. A map is created on the first add,
 * and an entry is dropped when its set empties or the item is disposed. The kind accessors go
 * through getKind, and clone and every copyAs method go through snapshot.
 */
package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractNamedItem extends ObjectBase implements Viewable2 {
   /**
    * True when assertions are off for this class; each guard below tests it first, so with
    * assertions off no accessibility, disposal or null check runs and every method goes straight
    * to its work.
    */
   static final boolean assertionsDisabled;
   // Listener sets are kept per instance in shared maps, created on first use
   private static HashMap nameListeners;
   private static HashMap titleListeners;
   private static HashMap pathListeners;
   private static HashMap categoryListeners;
   private static HashMap summaryListeners;
   /**
    * The constructor starts each of these at the empty string and the update methods reject null
    * when assertions are on, so none of them starts out null.
    */
   protected String name;
   protected String title;
   protected String path;
   protected String category;
   protected String summary;

   /**
    * Starting every property at "" lets the first update call compare with value.equals(field)
    * without a null field, and setting a property to "" right after construction counts as no
    * change, so it fires no hook or event.
    */
   protected AbstractNamedItem() {
      String empty = "";
      this.path = empty;
      this.name = empty;
      this.title = empty;
      this.category = empty;
      this.summary = empty;
   }

   @Override
   public void dispose() {
      // A second dispose trips this assertion; with assertions off the removals below just find
      // nothing to remove, since HashMap.remove ignores an absent key.
      if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         // A map is still null if no listener of that kind was ever added to any item, hence the
         // check before removing this item's entry.
         if (nameListeners != null) {
            nameListeners.remove(this);
         }

         if (titleListeners != null) {
            titleListeners.remove(this);
         }

         if (pathListeners != null) {
            pathListeners.remove(this);
         }

         if (categoryListeners != null) {
            categoryListeners.remove(this);
         }

         if (summaryListeners != null) {
            summaryListeners.remove(this);
         }

         // This item's listener entries are dropped before the base class disposal runs.
         super.dispose();
      }
   }

   /**
    * Returns what ParameterCopier produces from this item cast to Snapshot; clone and every copyAs
    * method below return this same call, so changing how copies are made here changes all of them.
    */
   public Snapshot snapshot() {
      return (Snapshot)(new ParameterCopier()).copy((Snapshot)this);
   }

   /**
    * Every instance reports the shared ItemKind.INSTANCE; the ref getters and the kind-typed
    * accessors near the end all call this method, so a subclass overriding it changes which
    * descriptors they return.
    */
   public ItemKind getKind() {
      return ItemKind.INSTANCE;
   }

   /**
    * Builds a new NameView on each call, pairing this item with the kind's name property
    * descriptor; updateName hands it to listeners so they can tell which property of which item
    * changed.
    */
   public NameView getNameRef() {
      // Each property method first asserts isAccessible, so getters, setters, hooks and ref
      // getters all share that precondition.
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         ItemKind kind = this.getKind();
         return new NameView(this, kind.getNameProperty());
      }
   }

   public String getName() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.name;
      }
   }

   /**
    * Holds no change logic of its own; updateName does the work, so a subclass overriding
    * updateName alters what this setter does.
    */
   public void setName(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateName(value);
      }
   }

   /**
    * Applies a new name and announces it. Example: with name "a", updateName("a") does nothing at
    * all, while updateName("b") stores "b", calls onNameChanged("a") and then fires this item's
    * name listeners with ("b", "a").
    */
   protected void updateName(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         // With assertions off a null value is not caught here, and the value.equals call below
         // throws NullPointerException instead.
         if (!assertionsDisabled && value == null) {
            throw new AssertionError();
         }

         if (!value.equals(this.name)) {
            String oldValue = this.name;
            this.name = value;
            // The field already holds the new value when the hook runs, so a hook calling getName
            // sees the new name and gets the previous one only through its argument; listeners are
            // told only after the hook returns.
            this.onNameChanged(oldValue);
            // Listeners are looked up for this item alone, so a change on one instance never
            // notifies listeners added to another; they receive the ref, the new value and then
            // the old value.
            if (nameListeners != null) {
               ListenerSet listeners = (ListenerSet)nameListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.getNameRef(), value, oldValue);
               }
            }

         }
      }
   }

   /**
    * Hook for subclasses, called once per real change after the field is updated and before
    * listeners fire; the base version only checks accessibility.
    */
   protected void onNameChanged(String oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers a listener for this item's name changes; with assertions on, a null listener or an
    * inaccessible or disposed item is refused.
    */
   public void addNameListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         // The shared map is created lazily by the first add on any instance, and nothing in this
         // class sets it back to null.
         if (nameListeners == null) {
            nameListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)nameListeners.get(this);
         // The first listener for this item creates its ListenerSet and stores it under this item;
         // later adds reuse that set.
         if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Takes a listener out of this item's name set; removing one that was never added only reaches
    * ListenerSet.removeListener.
    */
   public void removeNameListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(nameListeners != null)) {
         throw new AssertionError();
      } else {
         if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               // When the last listener goes, the item's entry is dropped so the static map no
               // longer holds the item and an empty set; a later add starts a fresh set.
               if (listeners.getListenerCount() == 0) {
                  nameListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Same shape as getNameRef but with the kind's title property descriptor; title listeners
    * receive it.
    */
   public NameView getTitleRef() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         ItemKind kind = this.getKind();
         return new NameView(this, kind.getTitleProperty());
      }
   }

   public String getTitle() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.title;
      }
   }

   public void setTitle(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateTitle(value);
      }
   }

   /**
    * Same steps and order as updateName: skip an equal value, assign, call onTitleChanged with the
    * old title, then notify this item's title listeners with the ref, new value and old value.
    */
   protected void updateTitle(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (!assertionsDisabled && value == null) {
            throw new AssertionError();
         }

         if (!value.equals(this.title)) {
            String oldValue = this.title;
            this.title = value;
            this.onTitleChanged(oldValue);
            if (titleListeners != null) {
               ListenerSet listeners = (ListenerSet)titleListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.getTitleRef(), value, oldValue);
               }
            }

         }
      }
   }

   protected void onTitleChanged(String oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Same rules as addNameListener, applied to the shared titleListeners map.
    */
   public void addTitleListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (titleListeners == null) {
            titleListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)titleListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            titleListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeTitleListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(titleListeners != null)) {
         throw new AssertionError();
      } else {
         if (titleListeners != null) {
            ListenerSet listeners = (ListenerSet)titleListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               // An emptied title set is removed from the map, as for names.
               if (listeners.getListenerCount() == 0) {
                  titleListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * New NameView per call, pairing this item with the kind's path property descriptor.
    */
   public NameView getPathRef() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         ItemKind kind = this.getKind();
         return new NameView(this, kind.getPathProperty());
      }
   }

   public String getPath() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.path;
      }
   }

   public void setPath(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updatePath(value);
      }
   }

   /**
    * Same steps as updateName. Example: path "x" set to "y" stores "y", calls onPathChanged("x"),
    * then fires this item's path listeners with ("y", "x"); setting "y" again does nothing.
    */
   protected void updatePath(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (!assertionsDisabled && value == null) {
            throw new AssertionError();
         }

         if (!value.equals(this.path)) {
            String oldValue = this.path;
            this.path = value;
            this.onPathChanged(oldValue);
            if (pathListeners != null) {
               ListenerSet listeners = (ListenerSet)pathListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.getPathRef(), value, oldValue);
               }
            }

         }
      }
   }

   protected void onPathChanged(String oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Same rules as addNameListener, applied to the shared pathListeners map.
    */
   public void addPathListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (pathListeners == null) {
            pathListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)pathListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            pathListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removePathListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(pathListeners != null)) {
         throw new AssertionError();
      } else {
         if (pathListeners != null) {
            ListenerSet listeners = (ListenerSet)pathListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               // Drops the item's entry once its last path listener is removed.
               if (listeners.getListenerCount() == 0) {
                  pathListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * New NameView per call, pairing this item with the kind's category property descriptor.
    */
   public NameView getCategoryRef() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         ItemKind kind = this.getKind();
         return new NameView(this, kind.getCategoryProperty());
      }
   }

   public String getCategory() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.category;
      }
   }

   public void setCategory(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateCategory(value);
      }
   }

   /**
    * Same steps as updateName: equal values are ignored, and the field is assigned before
    * onCategoryChanged and the category listeners run.
    */
   protected void updateCategory(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (!assertionsDisabled && value == null) {
            throw new AssertionError();
         }

         if (!value.equals(this.category)) {
            String oldValue = this.category;
            this.category = value;
            this.onCategoryChanged(oldValue);
            if (categoryListeners != null) {
               ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.getCategoryRef(), value, oldValue);
               }
            }

         }
      }
   }

   protected void onCategoryChanged(String oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Same rules as addNameListener, applied to the shared categoryListeners map.
    */
   public void addCategoryListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (categoryListeners == null) {
            categoryListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            categoryListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, requires that some item has already added a category listener.
    */
   public void removeCategoryListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(categoryListeners != null)) {
         throw new AssertionError();
      } else {
         if (categoryListeners != null) {
            ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  categoryListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * New NameView per call, pairing this item with the kind's summary property descriptor.
    */
   public NameView getSummaryRef() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         ItemKind kind = this.getKind();
         return new NameView(this, kind.getSummaryProperty());
      }
   }

   public String getSummary() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.summary;
      }
   }

   public void setSummary(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateSummary(value);
      }
   }

   /**
    * Same steps as updateName: equal values are ignored, and the field is assigned before
    * onSummaryChanged and the summary listeners run.
    */
   protected void updateSummary(String value) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (!assertionsDisabled && value == null) {
            throw new AssertionError();
         }

         if (!value.equals(this.summary)) {
            String oldValue = this.summary;
            this.summary = value;
            this.onSummaryChanged(oldValue);
            if (summaryListeners != null) {
               ListenerSet listeners = (ListenerSet)summaryListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.getSummaryRef(), value, oldValue);
               }
            }

         }
      }
   }

   protected void onSummaryChanged(String oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Same rules as addNameListener, applied to the shared summaryListeners map.
    */
   public void addSummaryListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (summaryListeners == null) {
            summaryListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)summaryListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            summaryListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Mirrors removeNameListener for summaries, including dropping an emptied set.
    */
   public void removeSummaryListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(summaryListeners != null)) {
         throw new AssertionError();
      } else {
         if (summaryListeners != null) {
            ListenerSet listeners = (ListenerSet)summaryListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  summaryListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Adds no checks of its own, so only the base class invariants are verified.
    */
   @Override
   public void checkInvariants() throws InvariantFailedException {
      super.checkInvariants();
   }

   /**
    * Returns a snapshot instead of calling Object.clone, so no Cloneable check takes place and the
    * result's class is whatever ParameterCopier produces.
    */
   @Override
   public Object clone() {
      return this.snapshot();
   }

   /**
    * Every copyAs method here returns the same snapshot call, which compiles only because Snapshot
    * is assignable to each of these return types.
    */
   @Override
   public Container copyAsContainer() {
      return this.snapshot();
   }

   @Override
   public ObjectBase copyAsObject() {
      return this.snapshot();
   }

   @Override
   public ListObject copyAsListObject() {
      return this.snapshot();
   }

   @Override
   public NodeObject copyAsNodeObject() {
      return this.snapshot();
   }

   @Override
   public EntryObject copyAsEntryObject() {
      return this.snapshot();
   }

   @Override
   public LabelObject copyAsLabelObject() {
      return this.snapshot();
   }

   @Override
   public PropertyObject copyAsPropertyObject() {
      return this.snapshot();
   }

   @Override
   public ContextObject copyAsContextObject() {
      return this.snapshot();
   }

   @Override
   public TypedObject copyAsTypedObject() {
      return this.snapshot();
   }

   @Override
   public CoreObject copyAsCoreObject() {
      return this.snapshot();
   }

   /**
    * These accessors all return the one descriptor from getKind, typed in turn as each interface
    * it must implement for these to compile.
    */
   @Override
   public ParameterSource3 getParameterSource() {
      return this.getKind();
   }

   @Override
   public TypeInfo2 getTypeInfo() {
      return this.getKind();
   }

   @Override
   public Context2 getContext() {
      return this.getKind();
   }

   @Override
   public ElementKindView getElementKind() {
      return this.getKind();
   }

   @Override
   public ListKind getListKind() {
      return this.getKind();
   }

   @Override
   public NodeKind getNodeKind() {
      return this.getKind();
   }

   @Override
   public EntryKind getEntryKind() {
      return this.getKind();
   }

   @Override
   public LabelKind getLabelKind() {
      return this.getKind();
   }

   @Override
   public PropertyKind getPropertyKind() {
      return this.getKind();
   }

   @Override
   public ParameterType9 getParameterType() {
      return this.getKind();
   }

   static {
      // Runs once when the class is initialized; desiredAssertionStatus reflects the assertion
      // settings in effect for this class, and the flag stays fixed afterwards.
      assertionsDisabled = !AbstractNamedItem.class.desiredAssertionStatus();
   }
}

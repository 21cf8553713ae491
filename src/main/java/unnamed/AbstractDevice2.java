/*
 * An abstract device node that holds three node-valued slots (primary, secondary, tertiary), a
 * source reference and three text properties (type, name, description), and records every real
 * change before it notifies listeners. Each setter checks that the value actually differs, then
 * calls recordValueChange or recordTextChange, assigns the field, runs a protected on…Changed hook
 * and fires the per-instance ListenerSet. The listener sets sit in static HashMaps keyed by the
 * instance, so dispose must remove this instance from each map. The binding is built through
 * createBinding during attach, initFrom or restoreState, and every property key comes from
 * getContext().
 */
package unnamed;

import com.drarovan.base.async.Callback;
import com.drarovan.flt.document.core.iface.SourceValue;
import com.drarovan.flt.document.core.master.Source;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.serial.Deserializer;
import java.util.HashMap;

public abstract class AbstractDevice2 extends ArchiveRef implements Bindable2 {
    // Listener sets are kept per instance in static maps, created on first use.
    private static HashMap primarySlotListeners;
    /**
     * Owned child: setPrimarySlot makes this node the owner of a new value through the primary
     * slot property and registers it as a child. It clears the owner of a value it replaces.
     */
    protected Device3 primarySlot;

    private static HashMap secondarySlotListeners;
    protected Clip secondarySlot;

    private static HashMap tertiarySlotListeners;
    /**
     * Unlike the primary and secondary slots, setTertiarySlot neither takes ownership of this
     * value nor registers it as a child.
     */
    protected Clip tertiarySlot;

    private static HashMap typeListeners;
    /**
     * Starts as "WAVETABLE", while name and description start empty; changeType runs only when the
     * new text differs from this value.
     */
    protected String type = "WAVETABLE";

    private static HashMap nameListeners;
    protected String name = "";

    private static HashMap descriptionListeners;
    protected String description = "";

    /**
     * Created by createBinding and attached to this node under the context's binding property; it
     * stays null until attach, initFrom or restoreState runs.
     */
    protected Binding2 binding;

    private static HashMap sourceListeners;
    /**
     * A plain reference like the tertiary slot: setSource records the change with the flag false
     * and does not set an owner.
     */
    protected com.drarovan.flt.document.core.master.Source source;

    /**
     * True when the JVM runs this class with assertions disabled; in that case every guarded check
     * below is skipped, including the thread, non-null and not-disposed checks.
     */
    static final boolean assertionsDisabled = !AbstractDevice2.class.desiredAssertionStatus();

    protected AbstractDevice2() {
    }

    protected final void onInit() {
    }

    /**
     * The binding is built after super.attach(), so getContext() is called on an attached node; a
     * subclass's createBinding must return a non-null binding, otherwise setOwner throws.
     */
    @Override
    protected void attach() {
        super.attach();
        binding = createBinding();
        binding.setOwner(getContext().bindingProperty(), this);
    }

    protected abstract Binding2 createBinding();

    /**
     * Copies state through super.initFrom and then asserts that no binding exists yet, so calling
     * this twice, or after attach, trips the assertion instead of silently replacing the binding.
     */
    @Override
    public void initFrom(AbstractNode node) {
        super.initFrom(node);
        if (!assertionsDisabled && !Assertions11.check(binding == null)) {
            throw new AssertionError();
        }
        binding = createBinding();
        binding.setOwner(getContext().bindingProperty(), this);
    }

    /**
     * Like initFrom, this builds a fresh binding only after the superclass has read its state, and
     * it asserts that none existed before.
     */
    @Override
    public void restoreState(Deserializer deserializer) {
        super.restoreState(deserializer);
        if (!assertionsDisabled && !Assertions11.check(binding == null)) {
            throw new AssertionError();
        }
        binding = createBinding();
        binding.setOwner(getContext().bindingProperty(), this);
    }

    /**
     * Clears this instance's entry from each of the seven static listener maps before
     * super.dispose(). Without this, the static maps would keep the disposed node reachable
     * through its key.
     */
    @Override
    public void dispose() {
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (primarySlotListeners != null) primarySlotListeners.remove(this);
        if (secondarySlotListeners != null) secondarySlotListeners.remove(this);
        if (tertiarySlotListeners != null) tertiarySlotListeners.remove(this);
        if (typeListeners != null) typeListeners.remove(this);
        if (nameListeners != null) nameListeners.remove(this);
        if (descriptionListeners != null) descriptionListeners.remove(this);
        if (sourceListeners != null) sourceListeners.remove(this);
        super.dispose();
    }

    public abstract DisposableObject getDevice();

    /**
     * As written here this always throws IllegalStateException. Every setter, event factory,
     * attach and the alias getters below read property keys or the context through it, so they all
     * fail unless a subclass overrides it.
     */
    public DeviceSlotContext getContext() {
        throw new IllegalStateException();
    }

    public Device3 getPrimarySlot() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return primarySlot;
    }

    protected void setPrimaryNode(Node node) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        applyPrimaryNode(node);
    }

    /**
     * The thread assertion appears twice and the type check allows null. A Node that is not a
     * Device3 fails the assertion when assertions are on, or throws ClassCastException at the cast
     * when they are off.
     */
    protected void applyPrimaryNode(Node node) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(node == null || (node instanceof Device3))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        setPrimarySlot((Device3) node);
    }

    /**
     * The order is record, assign, take ownership, hook, notify, then release the old value.
     * Listeners therefore still see the replaced slot owned by this node while they run.
     */
    protected void setPrimarySlot(Device3 newSlot) {
        if (!assertionsDisabled && !Assertions11.check(newSlot == null || (newSlot instanceof Device3))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        // Null-aware inequality test. Old null with new X counts as a change; old X with new null
        // counts as a change because X.equals(null) is false. Old X with new Y where X.equals(Y)
        // does nothing, so nothing is recorded or fired.
        if (primarySlot == null && newSlot != null || primarySlot != null && !primarySlot.equals(newSlot)) {
            // The change is recorded while the field still holds the old value; the final true
            // appears for the owned slots and false for the tertiary slot and source.
            recordValueChange(getContext().primarySlotProperty(), this, newSlot, true);
            Device3 oldSlot = primarySlot;
            primarySlot = newSlot;
            if (newSlot != null) {
                // Ownership is given to the new value before onPrimarySlotChanged runs, so the
                // hook and the listeners see it already attached under primarySlotProperty.
                newSlot.setOwner(getContext().primarySlotProperty(), this);
                registerChild(newSlot);
            }
            onPrimarySlotChanged(oldSlot);
            if (primarySlotListeners != null) {
                ListenerSet set = (ListenerSet) primarySlotListeners.get(this);
                if (set != null) {
                    // Listeners get a fresh event naming this node and the slot property, followed
                    // by the new value and then the old value.
                    set.fireValueChanged(new ValueChangeEvent(this, getContext().primarySlotProperty()), newSlot, oldSlot);
                }
            }
            // detach the replaced slot
            if (oldSlot != null) {
                oldSlot.setOwner((PropertyKey) null, (AbstractNode) null);
            }
        }
    }

    /**
     * An empty hook that subclasses override; it receives the old slot and runs after the field
     * holds the new one but before listeners fire.
     */
    protected void onPrimarySlotChanged(Device3 oldSlot) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
    }

    /**
     * Fails the assertion on a null listener, on a call off the owning thread or on a disposed
     * node. It then creates the static map and this instance's ListenerSet on demand.
     */
    public void addPrimaryListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (primarySlotListeners == null) {
            primarySlotListeners = new HashMap();
        }
        // Example: the first call on instance A yields map {A: set[l1]}, and a second listener l2
        // joins the same set rather than creating a new entry.
        ListenerSet set = (ListenerSet) primarySlotListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            primarySlotListeners.put(this, set);
        }
        set.addListener(listener);
    }

    /**
     * The assertion expects the map to exist, meaning at least one listener was added at some
     * point; with assertions off a missing map or set simply does nothing.
     */
    public void removePrimaryListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(primarySlotListeners != null)) {
            throw new AssertionError();
        }
        if (primarySlotListeners != null) {
            ListenerSet set = (ListenerSet) primarySlotListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                // Removing the last listener drops this instance's entry, so an instance with no
                // listeners does not stay in the static map; the map itself is kept.
                if (set.getListenerCount() == 0) {
                    primarySlotListeners.remove(this);
                }
            }
        }
    }

    public Clip getSecondarySlot() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return secondarySlot;
    }

    public final void setSecondaryValue(Value value) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        applySecondaryValue(value);
    }

    /**
     * Only this path brackets the update with ChangeGuard.begin and ChangeGuard.end. The primary
     * and tertiary paths call their setters without a guard.
     */
    protected void applySecondaryValue(Value value) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(value == null || (value instanceof Clip))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        ChangeGuard.begin(this);
        setSecondarySlot((Clip) value);
        ChangeGuard.end(this);
    }

    protected void setSecondarySlot(Clip newSlot) {
        if (!assertionsDisabled && !Assertions11.check(newSlot == null || (newSlot instanceof Clip))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        // Unlike the other setters, this one calls ChangeGuard.checkActive before comparing
        // values, and applySecondaryValue is the path shown here that opens the guard around it.
        ChangeGuard.checkActive(this);
        if (secondarySlot == null && newSlot != null || secondarySlot != null && !secondarySlot.equals(newSlot)) {
            // The flag is true here, as it is for the primary slot, and the new Clip is then owned
            // and registered as a child in the same way the primary slot's value is.
            recordValueChange(getContext().secondarySlotProperty(), this, newSlot, true);
            Clip oldSlot = secondarySlot;
            secondarySlot = newSlot;
            if (newSlot != null) {
                newSlot.setOwner(getContext().secondarySlotProperty(), this);
                registerChild((AbstractNode) newSlot);
            }
            onSecondarySlotChanged(oldSlot);
            if (secondarySlotListeners != null) {
                ListenerSet set = (ListenerSet) secondarySlotListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(new ValueChangeEvent(this, getContext().secondarySlotProperty()), newSlot, oldSlot);
                }
            }
            // detach the replaced slot
            if (oldSlot != null) {
                oldSlot.setOwner((PropertyKey) null, (AbstractNode) null);
            }
        }
    }

    protected void onSecondarySlotChanged(Clip oldSlot) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
    }

    public void addSecondaryListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (secondarySlotListeners == null) {
            secondarySlotListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) secondarySlotListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            secondarySlotListeners.put(this, set);
        }
        set.addListener(listener);
    }

    public void removeSecondaryListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(secondarySlotListeners != null)) {
            throw new AssertionError();
        }
        if (secondarySlotListeners != null) {
            ListenerSet set = (ListenerSet) secondarySlotListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    secondarySlotListeners.remove(this);
                }
            }
        }
    }

    public Clip getTertiarySlot() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return tertiarySlot;
    }

    /**
     * Builds the ValueChangeEvent for the tertiary slot property, the same kind of event
     * setTertiarySlot fires to its listeners.
     */
    public ValueChangeEvent createValueEvent() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return new ValueChangeEvent(this, getContext().tertiarySlotProperty());
    }

    protected void setTertiaryValue(Value value) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        applyTertiaryValue(value);
    }

    protected void applyTertiaryValue(Value value) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(value == null || (value instanceof Clip))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        setTertiarySlot((Clip) value);
    }

    /**
     * Uses the same inequality test and notify order as the owned slots. It passes false to
     * recordValueChange and never calls setOwner or registerChild, so the old value has nothing to
     * detach.
     */
    protected void setTertiarySlot(Clip newSlot) {
        if (!assertionsDisabled && !Assertions11.check(newSlot == null || (newSlot instanceof Clip))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (tertiarySlot == null && newSlot != null || tertiarySlot != null && !tertiarySlot.equals(newSlot)) {
            recordValueChange(getContext().tertiarySlotProperty(), this, newSlot, false);
            Clip oldSlot = tertiarySlot;
            tertiarySlot = newSlot;
            onTertiarySlotChanged(oldSlot);
            if (tertiarySlotListeners != null) {
                ListenerSet set = (ListenerSet) tertiarySlotListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(new ValueChangeEvent(this, getContext().tertiarySlotProperty()), newSlot, oldSlot);
                }
            }
        }
    }

    /**
     * The hook receives the replaced Clip, or null when the slot was empty, and the field already
     * holds the new value.
     */
    protected void onTertiarySlotChanged(Clip clip) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
    }

    /**
     * Each of the seven add…Listener methods follows the same pattern, using its own static map.
     */
    public void addTertiaryListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (tertiarySlotListeners == null) {
            tertiarySlotListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) tertiarySlotListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            tertiarySlotListeners.put(this, set);
        }
        set.addListener(listener);
    }

    public void removeTertiaryListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(tertiarySlotListeners != null)) {
            throw new AssertionError();
        }
        if (tertiarySlotListeners != null) {
            ListenerSet set = (ListenerSet) tertiarySlotListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    tertiarySlotListeners.remove(this);
                }
            }
        }
    }

    /**
     * Text properties are described by a NameView rather than a ValueChangeEvent; changeType
     * builds a new one each time it notifies.
     */
    public NameView createTypeEvent() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return new NameView(this, getContext().typeProperty());
    }

    public String getType() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return type;
    }

    /**
     * The chain runs from final setType to the overridable applyType and then to changeType.
     * Subclasses can step in at applyType or changeType while every caller keeps the thread
     * assertion.
     */
    public final void setType(String newType) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        applyType(newType);
    }

    protected void applyType(String newType) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        changeType(newType);
    }

    /**
     * The string counterpart of the slot setters. It asserts a non-null value, skips equal text
     * and records the change through recordTextChange, which takes no ownership flag.
     */
    protected void changeType(String str) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(str != null)) {
            throw new AssertionError();
        }
        // With assertions off, a null str throws NullPointerException here. For example,
        // setType("WAVETABLE") on a new node is equal to the default and causes no record and no
        // event.
        if (!str.equals(type)) {
            recordTextChange(getContext().typeProperty(), this, str);
            String oldType = type;
            type = str;
            onTypeChanged(oldType);
            if (typeListeners != null) {
                ListenerSet set = (ListenerSet) typeListeners.get(this);
                if (set != null) {
                    // The arguments run new value, then old: after setType("X") from the default,
                    // listeners receive "X" and "WAVETABLE".
                    set.fireValueChanged(createTypeEvent(), str, oldType);
                }
            }
        }
    }

    protected void onTypeChanged(String oldType) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
    }

    public void addTypeListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (typeListeners == null) {
            typeListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) typeListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            typeListeners.put(this, set);
        }
        set.addListener(listener);
    }

    /**
     * Unlike the slot removers, this one has no null-listener assertion and starts with the thread
     * check.
     */
    public void removeTypeListener(ValueListener listener) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(typeListeners != null)) {
            throw new AssertionError();
        }
        if (typeListeners != null) {
            ListenerSet set = (ListenerSet) typeListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    typeListeners.remove(this);
                }
            }
        }
    }

    public NameView createNameEvent() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return new NameView(this, getContext().nameProperty());
    }

    public String getName() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return name;
    }

    public final void setName(String newName) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        applyName(newName);
    }

    protected void applyName(String s) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        changeName(s);
    }

    /**
     * Same steps as changeType, with the name property and nameListeners. The name starts as "" so
     * setting "" on a new node is a no-op.
     */
    protected void changeName(String str) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(str != null)) {
            throw new AssertionError();
        }
        if (!str.equals(name)) {
            recordTextChange(getContext().nameProperty(), this, str);
            String oldName = name;
            name = str;
            onNameChanged(oldName);
            if (nameListeners != null) {
                ListenerSet set = (ListenerSet) nameListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(createNameEvent(), str, oldName);
                }
            }
        }
    }

    protected void onNameChanged(String oldName) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
    }

    public void addNameListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) nameListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            nameListeners.put(this, set);
        }
        set.addListener(listener);
    }

    /**
     * Drops this instance's entry from nameListeners once its set is empty, the same way the other
     * remove methods clear theirs.
     */
    public void removeNameListener(ValueListener listener) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(nameListeners != null)) {
            throw new AssertionError();
        }
        if (nameListeners != null) {
            ListenerSet set = (ListenerSet) nameListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }
    }

    public NameView createDescriptionEvent() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return new NameView(this, getContext().descriptionProperty());
    }

    public String getDescription() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return description;
    }

    public final void setDescription(String newDescription) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        applyDescription(newDescription);
    }

    protected void applyDescription(String s) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        changeDescription(s);
    }

    /**
     * Same steps as changeName, with the description property; the old description is handed to
     * onDescriptionChanged and then to listeners.
     */
    protected void changeDescription(String str) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(str != null)) {
            throw new AssertionError();
        }
        if (!str.equals(description)) {
            recordTextChange(getContext().descriptionProperty(), this, str);
            String oldDescription = description;
            description = str;
            onDescriptionChanged(oldDescription);
            if (descriptionListeners != null) {
                ListenerSet set = (ListenerSet) descriptionListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(createDescriptionEvent(), str, oldDescription);
                }
            }
        }
    }

    protected void onDescriptionChanged(String oldDescription) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
    }

    public void addDescriptionListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (descriptionListeners == null) {
            descriptionListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) descriptionListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            descriptionListeners.put(this, set);
        }
        set.addListener(listener);
    }

    public void removeDescriptionListener(ValueListener listener) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(descriptionListeners != null)) {
            throw new AssertionError();
        }
        if (descriptionListeners != null) {
            ListenerSet set = (ListenerSet) descriptionListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    descriptionListeners.remove(this);
                }
            }
        }
    }

    /**
     * Has no thread assertion, unlike the other getters, and returns null before the binding has
     * been created.
     */
    public Binding2 getBinding() {
        return binding;
    }

    public Source getSource() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        return source;
    }

    protected void setSourceValue(SourceValue value) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        applySourceValue(value);
    }

    /**
     * A SourceValue that is not a Source fails the assertion, or throws ClassCastException at the
     * cast when assertions are off.
     */
    protected void applySourceValue(SourceValue value) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(value == null || (value instanceof Source))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        setSource((Source) value);
    }

    /**
     * Follows the tertiary-slot pattern: no ownership, flag false, and the hook and listeners
     * receive the previous source.
     */
    protected void setSource(Source newSource) {
        if (!assertionsDisabled && !Assertions11.check(newSource == null || (newSource instanceof Source))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (source == null && newSource != null || source != null && !source.equals(newSource)) {
            recordValueChange(getContext().sourceProperty(), this, newSource, false);
            Source previous = source;
            source = newSource;
            onSourceChanged(previous);
            if (sourceListeners != null) {
                ListenerSet set = (ListenerSet) sourceListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(new ValueChangeEvent(this, getContext().sourceProperty()), newSource, previous);
                }
            }
        }
    }

    protected void onSourceChanged(Source previous) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
    }

    public void addSourceListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (sourceListeners == null) {
            sourceListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) sourceListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            sourceListeners.put(this, set);
        }
        set.addListener(listener);
    }

    public void removeSourceListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(sourceListeners != null)) {
            throw new AssertionError();
        }
        if (sourceListeners != null) {
            ListenerSet set = (ListenerSet) sourceListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    sourceListeners.remove(this);
                }
            }
        }
    }

    /**
     * A final entry point that checks the thread and then delegates to the abstract applyProperty,
     * where subclasses decide what the key and callback mean.
     */
    public final void setProperty(String key, Callback callback) {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        applyProperty(key, callback);
    }

    protected abstract void applyProperty(String key, Callback callback);

    /**
     * Each call to getPrimarySlotNode goes through this factory, so what it returns depends on the
     * subclass and it is not read from the primarySlot field.
     */
    public abstract Device3 createPrimaryNode();

    /**
     * refresh, reset and finish share one form: a final method checks the thread and then calls
     * its abstract on… hook, so subclasses supply only the behaviour.
     */
    public final void refresh() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        onRefresh();
    }

    protected abstract void onRefresh();

    public final void reset() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        onReset();
    }

    protected abstract void onReset();

    public final void finish() {
        if (!assertionsDisabled && !isOnThread()) {
            throw new AssertionError();
        }
        onFinish();
    }

    protected abstract void onFinish();

    /**
     * This and the getters below are aliases that return getContext() or getDevice() under other
     * interface types. Each return compiles only because the context or device type is assignable
     * to the declared type.
     */
    public BaseContext getRootContext() {
        return getContext();
    }

    public Container getRootDevice() {
        return getDevice();
    }

    public DomainRef2 getTransport() {
        return getContext();
    }

    public ArchiveRef getBaseDevice() {
        return getDevice();
    }

    public ClipView getDocument() {
        return getContext();
    }

    public DeviceView getOwnerDevice() {
        return getDevice();
    }

    public ConfigFactory getEngine() {
        return getContext();
    }

    public BaseObject8 getDeviceChain() {
        return getDevice();
    }

    public Controller getController() {
        return getContext();
    }

    public HandleRef getProcessor() {
        return getDevice();
    }

    public AbstractNode getDeviceNode() {
        return getDevice();
    }

    public ParameterSource3 getHost() {
        return getContext();
    }

    /**
     * Returns the device from getDevice() rather than a copy of this node, and Object.clone is
     * never called.
     */
    @Override
    public Object clone() {
        return getDevice();
    }

    /**
     * Calls createPrimaryNode each time rather than returning the stored primarySlot.
     */
    public Node getPrimarySlotNode() {
        return createPrimaryNode();
    }

    /**
     * Returns the same binding as getBinding, so it is null until the binding has been created.
     */
    public Binder getBindingNode() {
        return getBinding();
    }

    /**
     * Reads the secondarySlot field through getSecondarySlot, so the thread assertion applies here
     * too.
     */
    public Clip getSecondaryNode() {
        return getSecondarySlot();
    }
}

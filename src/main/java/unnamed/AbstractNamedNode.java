/*
 * Provides an abstract tree node that carries a name, a label, an ordered list of child
 * registries, three ordered port lists (inputs, outputs and parameters) and one primary port, each
 * of which reports its changes. Every change goes through an insert, remove, clear or apply
 * method. That method checks its preconditions with assertions, updates the field and runs the
 * before-change or on-changed hook, then notifies listeners kept in per-feature static maps keyed
 * by node. Children, inputs and a strongly referenced primary port are attached to this node
 * through setParent and registerChild, while outputs and parameters are only stored in their
 * lists. Subclasses supply getNodeFactory and must override getSchema, whose feature objects name
 * each collection in hooks, parent links and change events. Lists are created on first insert, set
 * back to null when cleared, and dispose drops this node's listener entries.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the seven features pairs an instance field with a static registry. Name, label and
 * primary keep a ListenerSet per node, while children, inputs, outputs and parameters keep a
 * ChildNotifier per node.
 */
public abstract class AbstractNamedNode extends AbstractNode implements NodeAccess {
    // Listener registries are static and keyed by node instance.
    protected String name;
    /**
     * Node to ListenerSet for name changes. It stays null until the first addNameListener on any
     * node, and a node's entry is removed once its listener count reaches zero on removal, or on
     * dispose.
     */
    private static HashMap nameListeners;
    protected String label;
    private static HashMap labelListeners;
    /**
     * Child registries in order. The field is null until the first insert and again after
     * clearChildren, and getChildren, getChildCount and indexOfChild treat null as empty.
     */
    protected List children;
    private static HashMap childrenListeners;
    /**
     * Ports in input order. The list is created lazily and set back to null by clearInputs, like
     * children.
     */
    protected List inputs;
    private static HashMap inputsListeners;
    /**
     * Ports in output order. Unlike inputs, these are stored without changing the port's parent.
     */
    protected List outputs;
    private static HashMap outputsListeners;
    protected List parameters;
    private static HashMap parametersListeners;
    /**
     * Current primary port, possibly null. assignPrimary attaches it to this node only when the
     * schema's primary feature has STRONG reference strength.
     */
    protected Port primary;
    private static HashMap primaryListeners;
    /**
     * True when this class runs without assertions. Every guard of the form !assertionsDisabled &&
     * ... then short-circuits, so none of the precondition checks run, including the
     * Assertions10.check calls, and broken preconditions show up later as ordinary exceptions or
     * not at all.
     */
    static final boolean assertionsDisabled;

    /**
     * Name and label start as empty strings, so getName and getLabel return non-null values until
     * setNameRaw is given null. All collections and primary start null.
     */
    protected AbstractNamedNode() {
        super();
        name = "";
        label = "";
    }

    /**
     * Stores the name directly. It skips the accessibility assertion, the equality test,
     * onNameChanged and all name listeners, so no change is reported. A null argument is stored as
     * is.
     */
    protected final void setNameRaw(final String newName) {
        name = newName;
    }

    /**
     * Asserts that the node is not already disposed. It then removes this node's entry from each
     * of the seven static registries, so the shared maps no longer reference it, before
     * AbstractNode.dispose runs. The maps themselves stay allocated even when they become empty.
     */
    @Override
    public void dispose() {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.nameListeners != null) {
            AbstractNamedNode.nameListeners.remove(this);
        }
        if (AbstractNamedNode.labelListeners != null) {
            AbstractNamedNode.labelListeners.remove(this);
        }
        if (AbstractNamedNode.childrenListeners != null) {
            AbstractNamedNode.childrenListeners.remove(this);
        }
        if (AbstractNamedNode.inputsListeners != null) {
            AbstractNamedNode.inputsListeners.remove(this);
        }
        if (AbstractNamedNode.outputsListeners != null) {
            AbstractNamedNode.outputsListeners.remove(this);
        }
        if (AbstractNamedNode.parametersListeners != null) {
            AbstractNamedNode.parametersListeners.remove(this);
        }
        if (AbstractNamedNode.primaryListeners != null) {
            AbstractNamedNode.primaryListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Supplies the factory that getFactoryNode and getFactoryContainer return.
     */
    public abstract NodeFactory getNodeFactory();

    /**
     * Throws IllegalStateException here, so a subclass must override it. The setting views, the
     * hooks in insertChild and insertInput, and every change event take their feature objects from
     * the schema. Name and label changes still work without an override until a listener is
     * registered, because the schema is consulted only to build the event source.
     */
    public NamedNodeSchema getSchema() {
        throw new IllegalStateException();
    }

    /**
     * Builds a new NameView on each call, pairing this node with the schema's name feature.
     * applyName uses it as the source of name change events.
     */
    public NameView getNameSetting() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return new NameView(this, this.getSchema().getNameFeature());
    }

    public String getName() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return name;
    }

    /**
     * All checking and notification happens in applyName, so overriding applyName also changes
     * what setName does.
     */
    public void setName(final String newName) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.applyName(newName);
    }

    /**
     * Requires a non-null name. This is asserted, and with assertions off a null throws
     * NullPointerException at the equals call. The field is stored first, then onNameChanged
     * receives the old value, then listeners get the new and old values, so both already see the
     * new name through getName.
     */
    protected void applyName(final String newName) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && newName == null) {
            throw new AssertionError();
        }
        // An equal name is a no-op: neither the hook nor the listeners run. Example: with name
        // "a", applyName("b") stores "b", calls onNameChanged("a") and fires (setting, "b", "a"),
        // while a second applyName("b") does nothing.
        if (!newName.equals(name)) {
            final String oldName = name;
            name = newName;
            this.onNameChanged(oldName);
            // The registry and the NameView are touched only if some node has registered a name
            // listener. Otherwise a change costs only the field write and the hook.
            if (AbstractNamedNode.nameListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.nameListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getNameSetting(), newName, oldName);
                }
            }
        }
    }

    /**
     * Hook that runs after the new name is stored and before listeners hear of it. It does nothing
     * here beyond the accessibility assertion, and its argument is the previous name.
     */
    protected void onNameChanged(final String oldName) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
    }

    /**
     * Requires a non-null listener on a node that is not disposed. It creates the shared map on
     * first use and this node's ListenerSet on its first listener, then adds the listener to that
     * set.
     */
    public void addNameListener(final ValueListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.nameListeners == null) {
            AbstractNamedNode.nameListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.nameListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractNamedNode.nameListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Asserts that some node has registered a name listener, yet still tests the map for null, so
     * with assertions off a removal on a node that has no listeners does nothing.
     */
    public void removeNameListener(final ValueListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(AbstractNamedNode.nameListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.nameListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.nameListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Dropping the empty set removes this node from the shared map, so later applyName
                // calls skip building events again.
                if (listenerSet.getListenerCount() == 0) {
                    AbstractNamedNode.nameListeners.remove(this);
                }
            }
        }
    }

    /**
     * Same pattern as getNameSetting with the schema's label feature. It is the event source for
     * label changes.
     */
    public NameView getLabelSetting() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return new NameView(this, this.getSchema().getLabelFeature());
    }

    public String getLabel() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return label;
    }

    public void setLabel(final String newLabel) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.applyLabel(newLabel);
    }

    /**
     * Mirrors applyName: a non-null label is required, an equal value is ignored, and the field is
     * stored before onLabelChanged and the listeners run.
     */
    protected void applyLabel(final String newLabel) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && newLabel == null) {
            throw new AssertionError();
        }
        // Example: changing the label from "" to "x" fires (setting, "x", ""), and setting "x"
        // again fires nothing.
        if (!newLabel.equals(label)) {
            final String oldLabel = label;
            label = newLabel;
            this.onLabelChanged(oldLabel);
            if (AbstractNamedNode.labelListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.labelListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getLabelSetting(), newLabel, oldLabel);
                }
            }
        }
    }

    /**
     * Hook that runs after the new label is stored and before label listeners are notified, and
     * receives the previous label.
     */
    protected void onLabelChanged(final String oldLabel) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy creation as addNameListener, in the label registry.
     */
    public void addLabelListener(final ValueListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.labelListeners == null) {
            AbstractNamedNode.labelListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.labelListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractNamedNode.labelListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes the listener and drops this node's entry once its set is empty. With assertions off,
     * a missing map or set is tolerated.
     */
    public void removeLabelListener(final ValueListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(AbstractNamedNode.labelListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.labelListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.labelListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractNamedNode.labelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a read-only view, not a copy, so later inserts and removals show through it. A view
     * taken before clearChildren still wraps the old list, because clearing replaces the field and
     * leaves the old list's contents in place.
     */
    public List getChildren() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (children == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(children);
    }

    /**
     * Builds a new ChildrenView for the children feature on each call. The children listener
     * methods pass it to the ChildNotifier together with the listener.
     */
    public ChildrenView getChildrenSetting() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return new ChildrenView(this, this.getSchema().getChildrenFeature());
    }

    /**
     * Returns zero while the list is null. This count is the largest index insertChild accepts,
     * which is how appending works.
     */
    @Override
    public int getChildCount() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (children == null) ? 0 : children.size();
    }

    /**
     * The index must lie in [0, count). With assertions off, a bad index reaches List.get and
     * throws IndexOutOfBoundsException, or NullPointerException if no list was ever created.
     */
    public Registry getChild(final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index < this.getChildCount())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (Registry) children.get(index);
    }

    /**
     * Takes an Entity but asserts that it is a Registry. It returns -1 when no list exists or the
     * entity is absent, matching with List.indexOf, so by equals.
     */
    public int indexOfChild(final Entity entity) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(entity != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(entity instanceof Registry)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (children == null) ? -1 : children.indexOf(entity);
    }

    /**
     * Overridable public entry that forwards to insertChild. appendChild also comes through here,
     * so an override also sees appends.
     */
    public void addChild(final Registry child, final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.insertChild(child, index);
    }

    /**
     * Final method that inserts at the current count. For example, with 3 children the new child
     * goes to index 3, after all existing ones.
     */
    public final void appendChild(final Registry child) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.addChild(child, this.getChildCount());
    }

    /**
     * Preconditions: the child is non-null (always checked, with IllegalArgumentException), not
     * already listed, has no parent, and 0 <= index <= count (these three are asserted). The steps
     * then run in a fixed order: hook, list insert, parent link, registration and notification.
     */
    public void insertChild(final Registry child, final int index) {
        if (child == null) {
            throw new IllegalArgumentException();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(children == null || !children.contains(child))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(child.getParent() == null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0 && index <= this.getChildCount())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        // Allocated on the first insert with capacity 10, so nodes that never get a child keep no
        // list.
        if (children == null) {
            children = new ArrayList(10);
        }
        // beforeChildAdded runs before the list changes, so it sees the old contents and the index
        // the child will take. getSchema is called here unconditionally, so inserting a child
        // needs the getSchema override.
        this.beforeChildAdded(this.getSchema().getChildrenFeature(), this, child, index);
        children.add(index, child);
        // Links the child back to this node under the children feature. Together with the
        // getParent() == null precondition, a child must be detached from an earlier parent before
        // it can be inserted here.
        child.setParent(this.getSchema().getChildrenFeature(), this);
        // Registration happens once per insertion, after the parent link is in place.
        this.registerChild(child);
        // The insertion event covers one element at index and is fired last, so listeners observe
        // the child already listed and parented.
        if (AbstractNamedNode.childrenListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.childrenListeners.get(this);
            if (notifier != null) {
                notifier.fireInserted(new ChildrenView(this, this.getSchema().getChildrenFeature()), index, 1);
            }
        }
    }

    /**
     * Protected removal path where the caller supplies both the child and its index. Assertions
     * require that children[index] equals the child and that the child's parent is this node. The
     * boolean is passed unchanged to beforeChildRemoved.
     */
    protected void removeChildInternal(final Registry child, final int index, final boolean flag) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(child != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(children != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(children.contains(child))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(child.getParent() == this)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0 && index < children.size())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(children.get(index).equals(child))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        // The hook runs while the list is still unchanged, so it can still read the child at
        // index.
        this.beforeChildRemoved(this.getSchema().getChildrenFeature(), this, child, index, flag);
        // Listeners are told before the list shrinks. Example: with children [a,b,c], removing b
        // at 1 fires removed(1,1) while the list is still [a,b,c], and the list becomes [a,c]
        // afterwards.
        if (AbstractNamedNode.childrenListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.childrenListeners.get(this);
            if (notifier != null) {
                notifier.fireRemoved(new ChildrenView(this, this.getSchema().getChildrenFeature()), index, 1);
            }
        }
        children.remove(index);
        // The parent link is cleared last, with a null feature and a null parent, which again
        // satisfies insertChild's no-parent precondition for this child.
        child.setParent((ChangeContext) null, (AbstractNode) null);
    }

    /**
     * Removes every child at once: one removal event covering the whole range, then each child's
     * parent is cleared, then the field is nulled. beforeChildRemoved is not called here. Example:
     * 4 children produce fireRemoved(view, 0, 4). A null or empty list is left as it is and fires
     * nothing.
     */
    protected void clearChildren() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (children != null && !children.isEmpty()) {
            if (AbstractNamedNode.childrenListeners != null) {
                final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.childrenListeners.get(this);
                if (notifier != null) {
                    notifier.fireRemoved(new ChildrenView(this, this.getSchema().getChildrenFeature()), 0, children.size());
                }
            }
            for (final Registry child : (List<Registry>) children) {
                child.setParent((ChangeContext) null, (AbstractNode) null);
            }
            // Nulling the field returns the node to its initial state, and the next insertChild
            // allocates a fresh list.
            children = null;
        }
    }

    /**
     * Children listeners live in a ChildNotifier rather than a ListenerSet. The notifier is
     * created on this node's first listener and receives each listener together with the children
     * setting view.
     */
    public void addChildrenListener(final ChildChangeListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.childrenListeners == null) {
            AbstractNamedNode.childrenListeners = new HashMap();
        }
        ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.childrenListeners.get(this);
        if (notifier == null) {
            notifier = new ChildNotifier();
            AbstractNamedNode.childrenListeners.put(this, notifier);
        }
        notifier.addListener(this.getChildrenSetting(), listener);
    }

    /**
     * Asserts a non-null listener and an existing registry. The node's notifier is dropped once
     * hasListeners reports none, after which inserts and removals build no ChildrenView for
     * events.
     */
    public void removeChildrenListener(final ChildChangeListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(AbstractNamedNode.childrenListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.childrenListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.childrenListeners.get(this);
            if (notifier != null) {
                notifier.removeListener(this.getChildrenSetting(), listener);
                if (!notifier.hasListeners()) {
                    AbstractNamedNode.childrenListeners.remove(this);
                }
            }
        }
    }

    /**
     * Inputs follow the same scheme as children, holding Port elements, and this returns a live
     * read-only view or EMPTY_LIST.
     */
    public List getInputs() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (inputs == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(inputs);
    }

    public ChildrenView getInputsSetting() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return new ChildrenView(this, this.getSchema().getInputsFeature());
    }

    /**
     * Returns zero while the list is null, and this value is also the upper bound for
     * insertInput's index.
     */
    public int getInputCount() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (inputs == null) ? 0 : inputs.size();
    }

    /**
     * Same index rules and failure modes as getChild, applied to inputs.
     */
    public Port getInput(final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index < this.getInputCount())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (Port) inputs.get(index);
    }

    /**
     * Accepts a Socket2 but asserts that it is a Port. It returns -1 if no list exists or the port
     * is absent.
     */
    public int indexOfInput(final Socket2 socket) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(socket != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(socket instanceof Port)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (inputs == null) ? -1 : inputs.indexOf(socket);
    }

    /**
     * Overridable entry that forwards to insertInput. appendInput goes through it as well.
     */
    public void addInput(final Port port, final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.insertInput(port, index);
    }

    /**
     * Final method. For example, with 2 inputs it inserts at index 2.
     */
    public final void appendInput(final Port port) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.addInput(port, this.getInputCount());
    }

    /**
     * Same preconditions and steps as insertChild, using the inputs feature: hook, list insert,
     * parent link, registration, then an insertion event. Because the port must have no parent, a
     * port cannot be an input of two nodes at the same time.
     */
    public void insertInput(final Port port, final int index) {
        if (port == null) {
            throw new IllegalArgumentException();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(inputs == null || !inputs.contains(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(port.getParent() == null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0 && index <= this.getInputCount())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (inputs == null) {
            inputs = new ArrayList(10);
        }
        // Calls getSchema unconditionally, like insertChild.
        this.beforeChildAdded(this.getSchema().getInputsFeature(), this, port, index);
        inputs.add(index, port);
        port.setParent(this.getSchema().getInputsFeature(), this);
        this.registerChild(port);
        if (AbstractNamedNode.inputsListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.inputsListeners.get(this);
            if (notifier != null) {
                notifier.fireInserted(new ChildrenView(this, this.getSchema().getInputsFeature()), index, 1);
            }
        }
    }

    /**
     * Mirrors removeChildInternal: hook, removal event while the port is still listed, list
     * removal, then the parent is cleared. Example: with inputs [p,q], removing p at 0 fires
     * removed(0,1) and then leaves [q].
     */
    protected void removeInputInternal(final Port port, final int index, final boolean flag) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(port != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(inputs != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(inputs.contains(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(port.getParent() == this)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0 && index < inputs.size())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(inputs.get(index).equals(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.beforeChildRemoved(this.getSchema().getInputsFeature(), this, port, index, flag);
        if (AbstractNamedNode.inputsListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.inputsListeners.get(this);
            if (notifier != null) {
                notifier.fireRemoved(new ChildrenView(this, this.getSchema().getInputsFeature()), index, 1);
            }
        }
        inputs.remove(index);
        port.setParent((ChangeContext) null, (AbstractNode) null);
    }

    /**
     * Fires one removal event over the whole range, clears every port's parent, then drops the
     * list. No per-port hook runs, and a null or empty list is left as it is.
     */
    protected void clearInputs() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (inputs != null && !inputs.isEmpty()) {
            if (AbstractNamedNode.inputsListeners != null) {
                final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.inputsListeners.get(this);
                if (notifier != null) {
                    notifier.fireRemoved(new ChildrenView(this, this.getSchema().getInputsFeature()), 0, inputs.size());
                }
            }
            for (final Port port : (List<Port>) inputs) {
                port.setParent((ChangeContext) null, (AbstractNode) null);
            }
            inputs = null;
        }
    }

    /**
     * Same lazy registry and notifier creation as addChildrenListener, keyed to the inputs setting
     * view.
     */
    public void addInputsListener(final ChildChangeListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.inputsListeners == null) {
            AbstractNamedNode.inputsListeners = new HashMap();
        }
        ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.inputsListeners.get(this);
        if (notifier == null) {
            notifier = new ChildNotifier();
            AbstractNamedNode.inputsListeners.put(this, notifier);
        }
        notifier.addListener(this.getInputsSetting(), listener);
    }

    /**
     * Removes the listener and drops this node's notifier once it has no listeners.
     */
    public void removeInputsListener(final ChildChangeListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(AbstractNamedNode.inputsListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.inputsListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.inputsListeners.get(this);
            if (notifier != null) {
                notifier.removeListener(this.getInputsSetting(), listener);
                if (!notifier.hasListeners()) {
                    AbstractNamedNode.inputsListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a live read-only view of the outputs, or EMPTY_LIST while no list exists.
     */
    public List getOutputs() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (outputs == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(outputs);
    }

    public ChildrenView getOutputsSetting() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return new ChildrenView(this, this.getSchema().getOutputsFeature());
    }

    public int getOutputCount() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (outputs == null) ? 0 : outputs.size();
    }

    /**
     * Same index rules and failure modes as getChild, applied to outputs.
     */
    public Port getOutput(final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index < this.getOutputCount())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (Port) outputs.get(index);
    }

    /**
     * Accepts a Socket2, asserts that it is a Port, and returns -1 when it is absent or no list
     * exists.
     */
    public int indexOfOutput(final Socket2 socket) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(socket != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(socket instanceof Port)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (outputs == null) ? -1 : outputs.indexOf(socket);
    }

    /**
     * Overridable entry that forwards to insertOutput. appendOutput also passes through it.
     */
    public void addOutput(final Port port, final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.insertOutput(port, index);
    }

    /**
     * Final method that inserts at the current output count, so at the end.
     */
    public final void appendOutput(final Port port) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.addOutput(port, this.getOutputCount());
    }

    /**
     * Finds the index by equals and passes both port and index on. A port that is not listed gives
     * -1, which the assertions reject; with assertions off, ArrayList.remove(-1) throws
     * IndexOutOfBoundsException. If no outputs list exists yet, indexOf throws
     * NullPointerException.
     */
    public void removeOutput(final Port port) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.removeOutputInternal(port, outputs.indexOf(port));
    }

    /**
     * Outputs are only recorded. There is no beforeChildAdded hook, no parent precondition, no
     * setParent and no registerChild, so the port's parent is left as it was. getSchema is
     * consulted only when a notifier exists.
     */
    public void insertOutput(final Port port, final int index) {
        if (port == null) {
            throw new IllegalArgumentException();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(outputs == null || !outputs.contains(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0 && index <= this.getOutputCount())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (outputs == null) {
            outputs = new ArrayList(10);
        }
        // Inserting shifts later outputs right. Example: [a,c] with insertOutput(b,1) becomes
        // [a,b,c] and fires inserted(1,1).
        outputs.add(index, port);
        if (AbstractNamedNode.outputsListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.outputsListeners.get(this);
            if (notifier != null) {
                notifier.fireInserted(new ChildrenView(this, this.getSchema().getOutputsFeature()), index, 1);
            }
        }
    }

    /**
     * Fires the removal event before removing, as the other collections do, but runs no hook and
     * leaves the port's parent untouched. Only list membership and the index match are asserted.
     */
    protected void removeOutputInternal(final Port port, final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(port != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(outputs != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(outputs.contains(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0 && index < outputs.size())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(outputs.get(index).equals(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.outputsListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.outputsListeners.get(this);
            if (notifier != null) {
                notifier.fireRemoved(new ChildrenView(this, this.getSchema().getOutputsFeature()), index, 1);
            }
        }
        outputs.remove(index);
    }

    /**
     * Fires one removal event over the whole list and drops the field, while the ports keep
     * whatever parent they had.
     */
    protected void clearOutputs() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (outputs != null && !outputs.isEmpty()) {
            if (AbstractNamedNode.outputsListeners != null) {
                final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.outputsListeners.get(this);
                if (notifier != null) {
                    notifier.fireRemoved(new ChildrenView(this, this.getSchema().getOutputsFeature()), 0, outputs.size());
                }
            }
            outputs = null;
        }
    }

    /**
     * Same lazy registry and notifier creation as the other list features, keyed to the outputs
     * setting view.
     */
    public void addOutputsListener(final ChildChangeListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.outputsListeners == null) {
            AbstractNamedNode.outputsListeners = new HashMap();
        }
        ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.outputsListeners.get(this);
        if (notifier == null) {
            notifier = new ChildNotifier();
            AbstractNamedNode.outputsListeners.put(this, notifier);
        }
        notifier.addListener(this.getOutputsSetting(), listener);
    }

    /**
     * Removes the listener and drops this node's notifier once none remain.
     */
    public void removeOutputsListener(final ChildChangeListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(AbstractNamedNode.outputsListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.outputsListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.outputsListeners.get(this);
            if (notifier != null) {
                notifier.removeListener(this.getOutputsSetting(), listener);
                if (!notifier.hasListeners()) {
                    AbstractNamedNode.outputsListeners.remove(this);
                }
            }
        }
    }

    /**
     * Parameters follow the outputs scheme: ports are listed without parent links or hooks, and
     * this returns a live read-only view or EMPTY_LIST.
     */
    public List getParameters() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (parameters == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(parameters);
    }

    public ChildrenView getParametersSetting() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return new ChildrenView(this, this.getSchema().getParametersFeature());
    }

    /**
     * Returns zero while the list is null, which is also the largest valid index for
     * insertParameter.
     */
    public int getParameterCount() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (parameters == null) ? 0 : parameters.size();
    }

    /**
     * Same index rules and failure modes as getOutput, applied to parameters.
     */
    public Port getParameter(final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index < this.getParameterCount())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (Port) parameters.get(index);
    }

    /**
     * Asserts that the socket is a non-null Port and returns -1 when it is absent or no list
     * exists.
     */
    public int indexOfParameter(final Socket2 socket) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(socket != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(socket instanceof Port)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return (parameters == null) ? -1 : parameters.indexOf(socket);
    }

    /**
     * Overridable entry that forwards to insertParameter, also used by appendParameter.
     */
    public void addParameter(final Port port, final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.insertParameter(port, index);
    }

    /**
     * Final method that inserts after the last parameter.
     */
    public final void appendParameter(final Port port) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.addParameter(port, this.getParameterCount());
    }

    /**
     * Uses the same index lookup as removeOutput, with the same outcomes for an absent port or a
     * missing list.
     */
    public void removeParameter(final Port port) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.removeParameterInternal(port, parameters.indexOf(port));
    }

    /**
     * Asserts no duplicate and 0 <= index <= count, then lists the port without touching its
     * parent or calling a hook.
     */
    public void insertParameter(final Port port, final int index) {
        if (port == null) {
            throw new IllegalArgumentException();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(parameters == null || !parameters.contains(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0 && index <= this.getParameterCount())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (parameters == null) {
            parameters = new ArrayList(10);
        }
        // Example: with parameters [x], insertParameter(y, 0) gives [y, x] and fires
        // inserted(0,1).
        parameters.add(index, port);
        if (AbstractNamedNode.parametersListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.parametersListeners.get(this);
            if (notifier != null) {
                notifier.fireInserted(new ChildrenView(this, this.getSchema().getParametersFeature()), index, 1);
            }
        }
    }

    /**
     * Event first, then list removal, with no hook and no parent change, as for outputs.
     */
    protected void removeParameterInternal(final Port port, final int index) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(port != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(parameters != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(parameters.contains(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(index >= 0 && index < parameters.size())) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(parameters.get(index).equals(port))) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.parametersListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.parametersListeners.get(this);
            if (notifier != null) {
                notifier.fireRemoved(new ChildrenView(this, this.getSchema().getParametersFeature()), index, 1);
            }
        }
        parameters.remove(index);
    }

    /**
     * Fires one removal event covering all parameters and then drops the field. Ports are not
     * detached because they were never attached.
     */
    protected void clearParameters() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (parameters != null && !parameters.isEmpty()) {
            if (AbstractNamedNode.parametersListeners != null) {
                final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.parametersListeners.get(this);
                if (notifier != null) {
                    notifier.fireRemoved(new ChildrenView(this, this.getSchema().getParametersFeature()), 0, parameters.size());
                }
            }
            parameters = null;
        }
    }

    /**
     * Same lazy registry and notifier creation, keyed to the parameters setting view.
     */
    public void addParametersListener(final ChildChangeListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.parametersListeners == null) {
            AbstractNamedNode.parametersListeners = new HashMap();
        }
        ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.parametersListeners.get(this);
        if (notifier == null) {
            notifier = new ChildNotifier();
            AbstractNamedNode.parametersListeners.put(this, notifier);
        }
        notifier.addListener(this.getParametersSetting(), listener);
    }

    /**
     * Removes the listener and drops this node's notifier once it reports no listeners.
     */
    public void removeParametersListener(final ChildChangeListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(AbstractNamedNode.parametersListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.parametersListeners != null) {
            final ChildNotifier notifier = (ChildNotifier) AbstractNamedNode.parametersListeners.get(this);
            if (notifier != null) {
                notifier.removeListener(this.getParametersSetting(), listener);
                if (!notifier.hasListeners()) {
                    AbstractNamedNode.parametersListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current primary port, possibly null.
     */
    public Port getPrimary() {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        return primary;
    }

    /**
     * Accepts any Socket2 or null but asserts a Port. With assertions off, the cast below throws
     * ClassCastException for a non-Port.
     */
    public void setPrimary(final Socket2 socket2) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(socket2 == null || socket2 instanceof Port)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        this.assignPrimary((Port) socket2);
    }

    /**
     * A change is null to a port, or a non-null old port that is not equal to the new one.
     * Assigning null while already null, or an equal port, does nothing. Order: store the new
     * port, attach it if the reference is strong, run onPrimaryChanged with the old port, notify
     * listeners with (new, old), then detach the old port.
     */
    protected void assignPrimary(final Port port) {
        if (!AbstractNamedNode.assertionsDisabled && port != null && !(port instanceof Port)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        // Only a strong reference makes this node the owner of the primary port.
        final boolean strong = this.getSchema().getPrimaryFeature().getReferenceStrength() == ReferenceStrength.STRONG;
        if ((primary == null && port != null) || (primary != null && !primary.equals(port))) {
            // This local copy shadows the field, so from here on primary means the previous port
            // and this.primary means the new one.
            final Port primary = this.primary;
            this.primary = port;
            // For any strength other than STRONG the new port's parent is left untouched, and the
            // same flag governs detaching the old port below.
            if (port != null && strong) {
                port.setParent(this.getSchema().getPrimaryFeature(), this);
                this.registerChild(port);
            }
            this.onPrimaryChanged(primary);
            if (AbstractNamedNode.primaryListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.primaryListeners.get(this);
                if (listenerSet != null) {
                    // The event source here is a fresh ValueChangeEvent for the primary feature
                    // rather than a setting view, and the values are passed as new then old.
                    listenerSet.fireValueChanged(new ValueChangeEvent(this, this.getSchema().getPrimaryFeature()), port, primary);
                }
            }
            // Detaching comes after notification, so the hook and listeners still see the old port
            // parented. Example with a strong feature, replacing p by q: q.setParent(feature,
            // this), onPrimaryChanged(p), fire(q, p), then p.setParent(null, null).
            if (primary != null && strong) {
                primary.setParent((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    /**
     * Hook that runs after the new primary is stored and attached, and before listeners are
     * notified. Its argument is the previous port, which may be null.
     */
    protected void onPrimaryChanged(final Port port) {
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy ListenerSet creation as addNameListener, in the primary registry.
     */
    public void addPrimaryListener(final ValueListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.primaryListeners == null) {
            AbstractNamedNode.primaryListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.primaryListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractNamedNode.primaryListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes the listener, tolerating a missing map or set when assertions are off.
     */
    public void removePrimaryListener(final ValueListener listener) {
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
        if (!AbstractNamedNode.assertionsDisabled && !Assertions10.check(AbstractNamedNode.primaryListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNamedNode.primaryListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) AbstractNamedNode.primaryListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Dropping the empty set lets later assignPrimary calls skip building a
                // ValueChangeEvent.
                if (listenerSet.getListenerCount() == 0) {
                    AbstractNamedNode.primaryListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the node factory as an AbstractNode, so NodeFactory must be assignable to
     * AbstractNode.
     */
    @Override
    public AbstractNode getFactoryNode() {
        return this.getNodeFactory();
    }

    /**
     * Returns the schema under the ParameterType9 contract, so it fails with IllegalStateException
     * unless getSchema is overridden.
     */
    @Override
    public ParameterType9 getSchemaType() {
        return this.getSchema();
    }

    /**
     * Returns the same node factory as getFactoryNode, seen as a Container.
     */
    @Override
    public Container getFactoryContainer() {
        return this.getNodeFactory();
    }

    /**
     * Returns the same schema as getSchemaType, seen as a ParameterSource3, with the same
     * dependence on the getSchema override.
     */
    @Override
    public ParameterSource3 getSchemaSource() {
        return this.getSchema();
    }

    /**
     * Adds no copying of its own. The list and primary fields are not reassigned here, so whatever
     * AbstractNode.clone does with them stands.
     */
    @Override
    public Object clone() {
        return super.clone();
    }

    static {
        // Computed once when the class is initialized. Enabling assertions for this class, for
        // example with -ea, makes the field false and turns on every check.
        assertionsDisabled = !AbstractNamedNode.class.desiredAssertionStatus();
    }
}

package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChangeContext;
import unnamed.NodeRef;

/**
 * Base of the model's nodes. A node belongs to the thread that created it and may be used only
 * there and only until it is disposed; the access predicates that the nodes assert (under their
 * many names) answer from that state. A node holds its owned children, knows the parent and the
 * parent's field it sits in, records its changes through ChangeGuard and passes them up to its
 * parent, and is copied deeply by ParameterCopier.
 */
public abstract class AbstractNode implements Container, ModelNode, NodeRef
{
    /**
     * The owner thread is taken from the field initialiser, so the thread that runs the
     * constructor owns the node.
     */
    protected AbstractNode()
    {
    }

    // ------------------------------------------------------------------ access predicates

    /** True on the owner thread while the node is not disposed. */
    public boolean isAccessAllowed()
    {
        // Both must hold: a disposed node is refused even on its owner thread, and a live one is
        // refused on any other thread.
        return !disposed && isOnThread();
    }

    /** True when the calling thread is the node's owner thread. */
    public boolean isOnThread()
    {
        return Thread.currentThread() == ownerThread;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    public Thread getOwnerThread()
    {
        return ownerThread;
    }

    /** Hands the node, with its owned children, over to another thread. */
    public void setOwnerThread(final Thread thread)
    {
        // A null thread would leave the node usable from no thread at all.
        assert thread != null;
        // Only this node and its owned children move; the parent keeps its thread, and adopt never
        // changes a child's thread later.
        ownerThread = thread;
        if (children != null)
        {
            for (final AbstractNode child : children)
            {
                child.setOwnerThread(thread);
            }
        }
    }

    /**
     * isActive through isAttached, and isThreadSafe below, all answer isAccessAllowed whatever
     * their names say: they are false on another thread and after disposal.
     */
    public boolean isActive()
    {
        return isAccessAllowed();
    }

    public boolean isAccessible()
    {
        return isAccessAllowed();
    }

    /** True when the calling thread is the one that observes this node. */
    public boolean isInObservableThread()
    {
        return isOnThread();
    }

    public boolean isEditable()
    {
        return isAccessAllowed();
    }

    public boolean isValid()
    {
        return isAccessAllowed();
    }

    public boolean isAlive()
    {
        return isAccessAllowed();
    }

    public boolean canAccess()
    {
        return isAccessAllowed();
    }

    public boolean checkAccess()
    {
        return isAccessAllowed();
    }

    public boolean hasAccess()
    {
        return isAccessAllowed();
    }

    public boolean isValidAccess()
    {
        return isAccessAllowed();
    }

    public boolean isInitialized()
    {
        return isAccessAllowed();
    }

    public boolean isReady()
    {
        return isAccessAllowed();
    }

    public boolean isAttached()
    {
        return isAccessAllowed();
    }

    /** True when the node may be used here and its invariants hold. */
    public boolean isConsistent()
    {
        // Access is tested first, so the invariants are never checked from a foreign thread or on
        // a disposed node.
        if (!isAccessAllowed())
        {
            return false;
        }
        try
        {
            checkInvariants();
            return true;
        }
        catch (final InvariantFailedException e)
        {
            // Only a failed invariant turns into false; any other exception from checkInvariants
            // reaches the caller.
            return false;
        }
    }

    public boolean invariantsHold()
    {
        return isConsistent();
    }

    public boolean isThreadSafe()
    {
        return isAccessAllowed();
    }

    /**
     * These six test only the thread, so they stay true on the owner thread after the node is
     * disposed.
     */
    public boolean isOwnerThread()
    {
        return isOnThread();
    }

    public boolean isOnOwnerThread()
    {
        return isOnThread();
    }

    public boolean isAccessThread()
    {
        return isOnThread();
    }

    public boolean isMainThread()
    {
        return isOnThread();
    }

    public boolean isValidThread()
    {
        return isOnThread();
    }

    public boolean isThreadValid()
    {
        return isOnThread();
    }

    public boolean getScope_isEmpty()
    {
        // getScope_isEmpty and the predicates from isReleased through term all answer the disposed
        // flag alone; none of them looks at the thread.
        return isDisposed();
    }

    public boolean isReleased()
    {
        return disposed;
    }

    public boolean isDestroyed()
    {
        return disposed;
    }

    public boolean isFrozen()
    {
        return disposed;
    }

    public boolean isShared()
    {
        return disposed;
    }

    public boolean isLocked()
    {
        return disposed;
    }

    public boolean isDetached()
    {
        return disposed;
    }

    public boolean isBusy()
    {
        return disposed;
    }

    /** A disposed node takes no more changes or listeners. */
    public boolean isReadOnly()
    {
        return disposed;
    }

    public boolean isClosed()
    {
        return disposed;
    }

    public boolean term()
    {
        return disposed;
    }

    /** True while the node passes a recorded change on to its parent. */
    public boolean isNotifying()
    {
        // A counter rather than a flag, so a change recorded while an earlier one is being passed
        // up keeps it positive until both are done.
        return notifying > 0;
    }

    // ------------------------------------------------------------------ tree

    /** The node that owns this one, or null. Subclasses narrow the type. */
    public Object getParent()
    {
        return parent;
    }

    /** The owner of the node, as the reference its parts hold to it. */
    public NodeRef getNodeRef()
    {
        // The parent is always an AbstractNode, which is a NodeRef, so this cast cannot fail; a
        // node without a parent gives null.
        return (NodeRef) getParent();
    }

    public AbstractNode getParentNode()
    {
        return parent;
    }

    /** True when the node sits in the tree of a document. */
    public boolean isInDocument()
    {
        // The walk ends only if the parent chain has no cycle; setParent asserts only against a
        // node becoming its own parent.
        AbstractNode root = this;
        while (root.parent != null)
        {
            root = root.parent;
        }
        return root instanceof com.drarovan.flt.document.core.iface.Document;
    }

    /** The node this one sits in, as the tree it belongs to; subclasses narrow the type. */
    public Object getTree()
    {
        return parent;
    }

    public Object getParentObject()
    {
        return parent;
    }

    /** The parent's field that holds this node, or null. */
    public ChangeContext getParentField()
    {
        return parentField;
    }

    /**
     * Puts this node into the given field of a parent, or takes it out of its parent when both are
     * null.
     */
    public void setParent(final ChangeContext field, final AbstractNode newParent)
    {
        assert !disposed;
        assert newParent == null || newParent != this;
        // The old parent loses the node only when the parent actually changes. Re-parenting under
        // the same node keeps the node's position among the children, and only the field changes.
        if (parent != null && parent != newParent && parent.children != null)
        {
            parent.children.remove(this);
        }
        parent = newParent;
        // A detached node never keeps the field of a parent it has left.
        parentField = newParent == null ? null : field;
        if (newParent != null)
        {
            // adopt finds parent already set, so its branch that removes the child from another
            // parent is skipped here.
            newParent.adopt(this);
        }
    }

    public void setOwner(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    public void attach(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    public void attachTo(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    /** Takes the node out of its parent when both are null, like setParent. */
    public void detach(final ChangeContext field, final AbstractNode newParent)
    {
        // Despite its name, this attaches when a parent is given; unlike detach() with no
        // arguments, it never disposes.
        setParent(field, newParent);
    }

    public void bind(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    public void setContainment(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    public void setContainer(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    public void updateReference(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    public void connect(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    public void register(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    /** Puts this node under the given parent without naming the field it sits in. */
    public void attachTo(final AbstractNode newParent)
    {
        // The node sits under the parent with a null field; passChangeUp then hands null as the
        // field to the parent.
        setParent(null, newParent);
    }

    public void create(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    /** Takes the node out of its parent's field; the arguments name the new place, null for none. */
    public void release(final ChangeContext field, final AbstractNode newParent)
    {
        // With arguments this only moves or detaches the node; release() with no arguments
        // disposes it.
        setParent(field, newParent);
    }

    /** Takes a child into this node's owned children; it is disposed with this node. */
    protected void adopt(final AbstractNode child)
    {
        assert child != null && child != this;
        // A disposed node can neither adopt nor be adopted.
        assert !disposed && !child.disposed;
        if (children == null)
        {
            children = new ArrayList<>();
        }
        // Adopting a child twice leaves a single entry, so the children keep their adoption order.
        if (!children.contains(child))
        {
            children.add(child);
        }
        if (child.parent != this)
        {
            // Moving a child here through adopt does not touch parentField, so the child keeps the
            // field it had in its old parent; setParent is the way that sets both.
            if (child.parent != null && child.parent.children != null)
            {
                child.parent.children.remove(child);
            }
            child.parent = this;
        }
    }

    protected void adoptChild(final AbstractNode child)
    {
        adopt(child);
    }

    /** Hook for a child that was added to one of the node's fields; the base has nothing to do. */
    protected void onChildAdded(final AbstractNode child)
    {
        assert child != null;
    }

    /** Hook for a slot that was added to the node's slot list; the base has nothing to do. */
    protected void onSlotAdded(final AbstractNode slot)
    {
        assert slot != null;
    }

    protected void adoptNode(final AbstractNode child)
    {
        adopt(child);
    }

    protected void registerChild(final AbstractNode child)
    {
        adopt(child);
    }

    protected void attachChild(final AbstractNode child)
    {
        adopt(child);
    }

    protected void addChild(final AbstractNode child)
    {
        adopt(child);
    }

    protected void onChildAttached(final AbstractNode child)
    {
        adopt(child);
    }

    protected void attachReference(final AbstractNode child)
    {
        adopt(child);
    }

    protected void attachTarget(final AbstractNode child)
    {
        adopt(child);
    }

    /** Takes a node this node refers to into its owned children, as attachReference; the node may be given as one of its interfaces. */
    protected void registerReference(final Object reference)
    {
        assert reference instanceof AbstractNode;
        // With assertions off, a reference that is not a node fails here with a
        // ClassCastException.
        adopt((AbstractNode) reference);
    }

    protected void adoptReference(final AbstractNode child)
    {
        adopt(child);
    }

    protected void attachLink(final AbstractNode child)
    {
        adopt(child);
    }

    protected void register(final AbstractNode child)
    {
        adopt(child);
    }

    /** Keeps a node that this node holds strongly; it is disposed with this node. */
    protected void retain(final AbstractNode child)
    {
        adopt(child);
    }

    /** Gives up a child without disposing it. */
    protected void disown(final AbstractNode child)
    {
        // The links are cleared only when the child was listed here and points back here. In
        // either case the child stays undisposed and usable.
        if (children != null && children.remove(child) && child.parent == this)
        {
            child.parent = null;
            child.parentField = null;
        }
    }

    public List<AbstractNode> getChildNodes()
    {
        // A read-only view over the live list: later adoptions and removals show through it, and
        // changing the children while iterating it fails as with the list itself.
        return children == null ? Collections.emptyList() : Collections.unmodifiableList(children);
    }

    /** The child at the index, in the order the children were adopted. */
    public Object getChild(final int index)
    {
        // A node without children throws IndexOutOfBoundsException for every index.
        return getChildNodes().get(index);
    }

    // ------------------------------------------------------------------ changes

    /**
     * Records that the property under the key is about to take the new value. The change goes to
     * the open ChangeGuard bracket, and the parent hears of it unless ChangeGuard is suspended.
     */
    protected void recordChange(final Object key, final AbstractNode node, final Object newValue)
    {
        // Access is asserted on this node, not on the node argument, which may be another one.
        assert isAccessAllowed();
        // The change reaches the bracket before any parent hears of it, so listeners up the tree
        // can already find it there.
        ChangeGuard.record(node, key, newValue);
        passChangeUp(node);
    }

    /** As recordChange; owned tells that the new value becomes a child of the node. */
    protected void recordChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        // The check covers only node values; other values and null pass, whatever owned says.
        assert !owned || !(newValue instanceof AbstractNode) || !((AbstractNode) newValue).isDisposed();
        recordChange(key, node, newValue);
    }

    protected void prepareReferenceChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void checkReferenceChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void beforeSet(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void beforeChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void beforeChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void fire(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void fireBeforeChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void fireBeforeChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void recordValueChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordValueChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void beginChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void beginChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void notifyChanging(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void notifyChanging(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void notifyBefore(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void beforeValueChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void notifyBefore(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void notifyChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void notifyChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void notifyPropertyChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void notifyPropertyEvent(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void valueChangedFromObject(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordPropertyChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordFieldChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void publishParameterChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordStateChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordObjectChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordObjectChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    /** As recordChange, for a property that refers to another object. */
    protected void recordReferenceChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    /** As recordReferenceChange, called before the reference field changes. */
    protected void beforeReferenceChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordReferenceChange(key, node, newValue, owned);
    }

    protected void validateReference(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordReferenceChange(key, node, newValue, owned);
    }

    protected void recordBooleanChange(final Object key, final AbstractNode node, final boolean newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordIntChange(final Object key, final AbstractNode node, final int newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordDoubleChange(final Object key, final AbstractNode node, final double newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordFlagChange(final Object key, final AbstractNode node, final boolean newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordBytesChange(final Object key, final AbstractNode node, final byte[] newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void changeInt(final Object key, final AbstractNode node, final int newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void changeReference(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void notifyBeforeChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void notifyBeforeChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void notifyReplace(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void fireChanging(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void notifyWillChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    /** Records an event of the node under the key of its kind, as a change. */
    protected void dispatchEvent(final Object key, final AbstractNode node, final Object event)
    {
        recordChange(key, node, event);
    }

    protected void recordEvent(final Object key, final AbstractNode node, final Object event)
    {
        dispatchEvent(key, node, event);
    }

    protected void propagateEvent(final Object key, final AbstractNode node, final Object event)
    {
        dispatchEvent(key, node, event);
    }

    /** Records that the child is about to be inserted at the index of the list under the key. */
    protected void beforeChildAdded(final Object key, final AbstractNode node, final Object child, final int index)
    {
        // The index is not recorded; only the child as the new value is.
        recordChange(key, node, child);
    }

    protected void recordInsert(final Object key, final AbstractNode node, final Object child, final int index)
    {
        beforeChildAdded(key, node, child, index);
    }

    protected void recordRemove(final Object key, final AbstractNode node, final Object child, final int index, final boolean owned)
    {
        beforeChildRemoved(key, node, child, index, owned);
    }

    /** Records that the list under the key is about to be emptied. */
    protected void recordClear(final Object key, final AbstractNode node)
    {
        // Emptying is recorded as a change to null, which is also how a removal is recorded.
        recordChange(key, node, null);
    }

    protected void recordChildInsert(final Object key, final AbstractNode node, final Object child, final int index)
    {
        recordInsert(key, node, child, index);
    }

    protected void recordChildRemove(final Object key, final AbstractNode node, final Object child, final int index,
        final boolean owned)
    {
        recordRemove(key, node, child, index, owned);
    }

    protected void recordChildrenClear(final Object key, final AbstractNode node)
    {
        recordClear(key, node);
    }

    protected void recordStringChange(final Object key, final AbstractNode node, final String newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordTextChange(final Object key, final AbstractNode node, final String newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void recordEnumChange(final Object key, final AbstractNode node, final Enum<?> newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void logChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void postChange(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    protected void notifyValueChanging(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    protected void logItemAdd(final Object key, final AbstractNode node, final Object child, final int index)
    {
        recordInsert(key, node, child, index);
    }

    protected void postInsertChild(final Object key, final AbstractNode node, final Object child, final int index)
    {
        recordInsert(key, node, child, index);
    }

    protected void notifyChildInserted(final Object key, final AbstractNode node, final Object child, final int index)
    {
        recordInsert(key, node, child, index);
    }

    protected void logItemRemove(final Object key, final AbstractNode node, final Object child, final int index, final boolean owned)
    {
        recordRemove(key, node, child, index, owned);
    }

    protected void postRemoveChild(final Object key, final AbstractNode node, final Object child, final int index, final boolean owned)
    {
        recordRemove(key, node, child, index, owned);
    }

    protected void notifyChildRemoved(final Object key, final AbstractNode node, final Object child, final int index, final boolean owned)
    {
        recordRemove(key, node, child, index, owned);
    }

    protected void logClear(final Object key, final AbstractNode node)
    {
        recordClear(key, node);
    }

    protected void postClearChildren(final Object key, final AbstractNode node)
    {
        recordClear(key, node);
    }

    protected void notifyChildrenCleared(final Object key, final AbstractNode node)
    {
        recordClear(key, node);
    }

    /** Records that the child at the index is about to leave the list under the key. */
    protected void beforeChildRemoved(final Object key, final AbstractNode node, final Object child, final int index,
        final boolean owned)
    {
        // child, index and owned are not recorded, so a removal records the same as a clear of the
        // list.
        recordChange(key, node, null);
    }

    /** Records that the parameter under the key is about to take the new value, as recordChange. */
    protected void checkCanApplyParameter(final Object key, final AbstractNode node, final Object newValue)
    {
        recordChange(key, node, newValue);
    }

    /**
     * Called when a child, in the given field, recorded a change of the node; passes it on to this
     * node's parent.
     */
    protected void onChildChanged(final AbstractNode child, final ChangeContext field, final AbstractNode node)
    {
        // The base ignores the child and the field and passes the node that changed, so every
        // ancestor hears of the original node, not of its direct child.
        passChangeUp(node);
    }

    private void passChangeUp(final AbstractNode node)
    {
        // Suspension is checked again at every level, and the passing stops at the root.
        if (parent != null && !ChangeGuard.isSuspended())
        {
            notifying++;
            try
            {
                parent.onChildChanged(this, parentField, node);
            }
            finally
            {
                // The finally keeps the counter balanced when a parent's handler throws.
                notifying--;
            }
        }
    }

    // ------------------------------------------------------------------ components

    /** Makes an object (a document's master, say) known to this node and the nodes below it. */
    public void addComponent(final Object component)
    {
        assert component != null;
        // Components are never removed, and adding one twice keeps two entries; lookup returns the
        // first match anyway.
        if (components == null)
        {
            components = new java.util.ArrayList<>();
        }
        components.add(component);
    }

    public Object getComponent(final Class<?> type)
    {
        return lookup(type);
    }

    /**
     * The nearest object of the given class: this node itself, one of its components, or the same
     * found on its ancestors; null when there is none.
     */
    public Object lookup(final Class<?> type)
    {
        for (AbstractNode node = this; node != null; node = node.parent)
        {
            // At each level the node itself is tested before its components, and the nearest level
            // wins. For example, a type that matches both this node's component and its parent
            // returns the component.
            if (type.isInstance(node))
            {
                return node;
            }
            if (node.components != null)
            {
                for (final Object component : node.components)
                {
                    if (type.isInstance(component))
                    {
                        return component;
                    }
                }
            }
        }
        return null;
    }

    /** The nearest ancestor of the given class, or component of one; lookup under another name. */
    public Object findAncestor(final Class<?> type)
    {
        return lookup(type);
    }

    /** Whether the node is of the given class. */
    public boolean isInstanceOf(final Class<?> type)
    {
        return type.isInstance(this);
    }

    private java.util.List<Object> components;

    // ------------------------------------------------------------------ settings bound by name

    /** Binds a setting to the property of the given name; the property's setter goes through it. */
    public void bindSetting(final String name, final Object setting)
    {
        // Binding a name again replaces the setting. Unlike unbinding, binding asserts access.
        assert isAccessAllowed();
        if (properties == null)
        {
            properties = new HashMap<>();
        }
        properties.put(name, setting);
    }

    public void unbindSetting(final String name)
    {
        if (properties != null)
        {
            properties.remove(name);
        }
    }

    /** The setting bound to the property of the given name, or null when it has none. */
    @SuppressWarnings("unchecked")
    public <T> T findProperty(final String name)
    {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
        // the value. null means no binding, or a binding to null.
        return properties == null ? null : (T) properties.get(name);
    }

    public <T> T findSetting(final String name)
    {
        return findProperty(name);
    }

    public <T> T findParameter(final String name)
    {
        return findProperty(name);
    }

    public <T> T findBinding(final String name)
    {
        return findProperty(name);
    }

    public <T> T getParameter(final String name)
    {
        return findProperty(name);
    }

    public <T> T getSettableValue(final String name)
    {
        return findProperty(name);
    }

    public <T> T lookup(final String name)
    {
        // Unlike lookup by class, this reads only this node's own settings and never searches the
        // ancestors.
        return findProperty(name);
    }

    public <T> T getBoundValue(final String name)
    {
        return findProperty(name);
    }

    // ------------------------------------------------------------------ life cycle

    /** Sets up the node after construction; subclasses fill their members here. */
    protected void initialize()
    {
    }

    /** Creates the node's members when it is built new; the base has none, the node kinds that name this step add theirs. */
    protected void onInit()
    {
    }

    /** Creates the node's members when it is built new rather than read from a document. */
    protected void activate()
    {
        initialize();
    }

    /** Creates the members of a node built new, as activate. */
    protected void attach()
    {
        // Unlike attach with a field and a parent, this takes no parent and only runs initialize
        // through activate.
        activate();
    }

    /** Creates the members of a node built new, as activate does. */
    protected void bindSources()
    {
        initialize();
    }

    /** Sets up a copy after the copier has copied the fields of the source. */
    public void rebind(final AbstractNode source)
    {
        // copyFrom in the base only asserts its argument, so every alias of rebind does nothing
        // more unless a subclass overrides copyFrom.
        copyFrom(source);
    }

    /** Sets up a copy after the copier has copied the fields of the source, as rebind. */
    public void initializeAsCopy(final AbstractNode source)
    {
        rebind(source);
    }

    /** Sets the node up before it is read from a document, as rebindForRead. */
    public void initializeFromSerial(final com.drarovan.ramona.serial.Deserializer deserializer)
    {
        rebindForRead(deserializer);
    }

    /** Sets the node up before it is read from a document; the base has nothing to prepare. */
    public void rebindForRead(final com.drarovan.ramona.serial.Deserializer deserializer)
    {
        // A null deserializer fails only the assertion here, while deserialize throws
        // InvalidDocumentException for it.
        assert deserializer != null;
    }

    /** Sets up a copy's modulator after the copier copied the fields of the source, as rebind. */
    public void recreateModulator(final AbstractNode source)
    {
        rebind(source);
    }

    /** Sets the modulator up before the node is read from a document, as rebindForRead. */
    public void restoreModulator(final com.drarovan.ramona.serial.Deserializer deserializer)
    {
        rebindForRead(deserializer);
    }

    /** Restores the node's binding from a document, as restore. */
    public void restoreBinding(final com.drarovan.ramona.serial.Deserializer deserializer)
        throws com.drarovan.base.serial.InvalidDocumentException
    {
        restore(deserializer);
    }

    /** Restores the node from a document, as load. */
    public void restore(final com.drarovan.ramona.serial.Deserializer deserializer)
        throws com.drarovan.base.serial.InvalidDocumentException
    {
        // restore, restoreBinding and readFrom all run load, then deserialize, then
        // onDeserialized.
        load(deserializer);
    }

    /** Called once when the node is built new (not copied or read); creates its members. */
    protected void onCreated()
    {
        activate();
    }

    /** Sets up a copy after the copier has copied the fields of the source, as rebind. */
    public void initFrom(final AbstractNode source)
    {
        rebind(source);
    }

    /** Sets the node up before it is read from a document, as rebindForRead. */
    public void restoreState(final com.drarovan.ramona.serial.Deserializer deserializer)
    {
        rebindForRead(deserializer);
    }

    /** Takes over what a copy needs of the node it was copied from; the copier has copied the fields. */
    public void copyFrom(final AbstractNode source)
    {
        assert source != null && source != this;
    }

    /** Restores the node from a document; subclasses create the members the document left out. */
    public void load(final com.drarovan.ramona.serial.Deserializer deserializer)
        throws com.drarovan.base.serial.InvalidDocumentException
    {
        deserialize(deserializer);
    }

    /** Restores the node from a document, as load. */
    public void readFrom(final com.drarovan.ramona.serial.Deserializer deserializer)
        throws com.drarovan.base.serial.InvalidDocumentException
    {
        load(deserializer);
    }

    /** Destroys the node, as dispose. */
    public void onDestroy()
    {
        dispose();
    }

    /** Disposes the owned children, leaves the parent and makes the node unusable. */
    public void dispose()
    {
        // Disposing twice trips the assertion; a node disposed through a parent must not be
        // disposed again.
        assert !disposed;
        if (children != null)
        {
            // The copy is needed because each child's dispose removes it from this list; iterating
            // the list itself would throw ConcurrentModificationException.
            for (final AbstractNode child : new ArrayList<>(children))
            {
                // Skipping disposed children keeps their own assertion against a second disposal
                // from firing.
                if (!child.disposed)
                {
                    child.dispose();
                }
            }
            children = null;
        }
        if (parent != null && parent.children != null)
        {
            // The parent is still live when its children dispose, so a child leaves the parent's
            // list before the parent clears it.
            parent.children.remove(this);
        }
        parent = null;
        parentField = null;
        properties = null;
        // The flag is set last, after the unlinking. The owner thread and the components are kept,
        // so lookup through a disposed node still finds its own components.
        disposed = true;
    }

    public void release()
    {
        dispose();
    }

    /** Drops the node's listeners and disposes it; some node kinds name their disposal so. */
    public void clearListeners()
    {
        dispose();
    }

    public void destroy()
    {
        dispose();
    }

    public void detach()
    {
        // Unlike detach with a field and a parent, this disposes the node and its owned children.
        dispose();
    }

    public void cleanup()
    {
        dispose();
    }

    /** Sets the node up; subclasses chain to it. */
    protected void init() throws InvariantFailedException
    {
        initialize();
    }

    /** Throws when the node's own state is inconsistent; subclasses add their checks. */
    public void checkInvariants() throws InvariantFailedException
    {
        if (disposed)
        {
            throw new InvariantFailedException("node is disposed: " + this);
        }
        // This costs a search of the parent's children for each check.
        if (parent != null && (parent.children == null || !parent.children.contains(this)))
        {
            throw new InvariantFailedException("node is not among its parent's children: " + this);
        }
        if (children != null)
        {
            for (final AbstractNode child : children)
            {
                if (child.parent != this)
                {
                    throw new InvariantFailedException("child " + child + " has another parent");
                }
                if (child.disposed)
                {
                    throw new InvariantFailedException("child " + child + " is disposed");
                }
            }
        }
    }

    public void validate() throws InvariantFailedException
    {
        checkInvariants();
    }

    /** Restores the node's state from a document; subclasses read their fields, then fill what is missing. */
    public void deserialize(final com.drarovan.ramona.serial.Deserializer deserializer)
        throws com.drarovan.base.serial.InvalidDocumentException
    {
        if (deserializer == null)
        {
            throw new com.drarovan.base.serial.InvalidDocumentException("no document to read " + this + " from");
        }
        onDeserialized(deserializer);
    }

    /** Called once the node has been read from a document; subclasses create what reading left out. */
    public void onDeserialized(final com.drarovan.ramona.serial.Deserializer deserializer)
    {
    }

    // ------------------------------------------------------------------ copies

    /** A deep copy of the node, of its concrete class. */
    public AbstractNode copyNode()
    {
        // A fresh copier for every call, so copies share no copier state.
        return new ParameterCopier().copy(this);
    }

    public AbstractNode copyAsNode()
    {
        return copyNode();
    }

    public AbstractNode copyAbstractNode()
    {
        return copyNode();
    }

    public Container copyAsContainer()
    {
        return copyNode();
    }

    /** A deep copy, as the base level of the node gives it. */
    public Object copyBase()
    {
        return copyNode();
    }

    public Container asParamEvents()
    {
        return copyNode();
    }

    public Container copyEbc()
    {
        return copyNode();
    }

    @Override
    public Container copyContainer()
    {
        return copyNode();
    }

    @Override
    public Object clone()
    {
        return copyNode();
    }

    // ------------------------------------------------------------------ descriptors

    /** The descriptor of the node's kind; the generated subclasses return their own singleton. */
    public unnamed.ParameterSource getParameterSource()
    {
        // Every kind without its own override shares this one descriptor.
        return unnamed.NodeType.INSTANCE;
    }

    /** The descriptor of the node's kind, as a node type. */
    public unnamed.ParameterSource3 getNodeType()
    {
        // Each cast to another descriptor type throws ClassCastException when the descriptor does
        // not implement that type.
        return (unnamed.ParameterSource3) getParameterSource();
    }

    /** The descriptor of the node's kind, as the type of its source. */
    public unnamed.ParameterSource3 getSourceType()
    {
        return getNodeType();
    }

    public unnamed.ParameterType9 contextBase()
    {
        return getParameterType();
    }

    /** The descriptor of the node's kind, as the catalog of its parameters. */
    public Object asParamGroup()
    {
        return getParameterSource();
    }

    public Object asParamContainer()
    {
        return getParameterSource();
    }

    public unnamed.ParameterSource contextAs()
    {
        return getParameterSource();
    }

    /** The descriptor of the node's kind, as a parameter type. */
    public unnamed.ParameterType9 getParameterType()
    {
        return (unnamed.ParameterType9) getParameterSource();
    }

    /** The descriptor of the node's kind, as the type of containers. */
    public unnamed.ContainerType getContainerType()
    {
        return (unnamed.ContainerType) getParameterSource();
    }

    /**
     * A node built on one thread and used on another must be handed over with setOwnerThread
     * first.
     */
    Thread ownerThread = Thread.currentThread();
    boolean disposed;
    int notifying;
    AbstractNode parent;
    ChangeContext parentField;
    /**
     * The list stays null until the first adoption and is null again after disposal; getChildNodes
     * gives an empty list for both.
     */
    List<AbstractNode> children;
    Map<String, Object> properties;
}

/*
 * Holds a metadata context's name, label, position, length and title, and notifies listeners when
 * any of them changes. Each setter hands off to an apply method that compares with the current
 * value, stores the new one, calls a protected on...Changed hook and then fires the listener set
 * registered for this instance. Listener sets live in five static maps keyed by the instance; the
 * add methods create them on first use, the remove methods drop a set once it empties, and dispose
 * drops this instance from every map. Reference views and several interface accessors go through
 * getDescriptor, which throws IllegalStateException in this class, or through the abstract
 * getMetadataNode.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.HashMap;

import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.NodeContext;
import unnamed.ListenerSet;
import unnamed.ValueListener;

public abstract class DefaultContext extends MetadataElement implements NodeContext {
    /**
     * Supplies the single node that getContainer, getElement, getNode and clone all return, so
     * those views always agree.
     */
    public abstract MetadataNode getMetadataNode();

    // Listener sets are kept per instance in shared maps, created on first use.
    private static HashMap nameListeners;
    /**
     * Starts empty rather than null, so the first applyName can call equals on the incoming value
     * against it without a null check.
     */
    protected String name = "";
    private static HashMap labelListeners;
    protected String label = "";
    private static HashMap positionListeners;
    /**
     * Position and length start at 0, so setting either to 0 on a fresh instance neither calls the
     * hook nor notifies anyone.
     */
    protected long position = 0;
    private static HashMap lengthListeners;
    protected long length = 0;
    private static HashMap titleListeners;
    protected String title = "";

    protected DefaultContext() {
    }

    /**
     * Writes all four fields directly, bypassing the apply methods, so no on...Changed hook runs
     * and no listener is told. Title is not set here and keeps its empty default.
     */
    protected final void initialize(final String name,
                                    final String label,
                                    final long   position,
                                    final long   length) {
        this.name = name;
        this.label = label;
        this.position = position;
        this.length = length;
    }

    @Override
    public void dispose() {
        // Disposing twice trips this assertion when assertions are enabled.
        assert Checks.check(!isDisposed());
        // Each map is checked for null because it exists only after an add call for that property;
        // removing this instance lets its listener sets be collected.
        if (DefaultContext.nameListeners != null) DefaultContext.nameListeners.remove(this);
        if (DefaultContext.labelListeners != null) DefaultContext.labelListeners.remove(this);
        if (DefaultContext.positionListeners != null) DefaultContext.positionListeners.remove(this);
        if (DefaultContext.lengthListeners != null) DefaultContext.lengthListeners.remove(this);
        if (DefaultContext.titleListeners != null) DefaultContext.titleListeners.remove(this);

        // Runs after the maps are cleared, so anything the superclass does during disposal can no
        // longer reach listeners of this instance.
        super.dispose();
    }

    public ContextDescriptor getDescriptor() {
        // As written, every ...Ref method, every listener notification and the descriptor
        // accessors below reach this line and throw unless a subclass supplies a descriptor.
        throw new IllegalStateException();
    }

    /**
     * This is a view on the node's name.
     */
    public com.drarovan.ramona.core.NameView nameRef() {
        assert isAccessible();
        return new com.drarovan.ramona.core.NameView(this,
                                                   getDescriptor().nameParameter());
    }

    /**
     * This is the node's name.
     */
    public String getName() {
        assert isAccessible();
        return name;
    }

    /**
     * This is a setter of the node's name.
     */
    public void setName(final String value) {
        assert isAccessible();
        applyName(value);
    }

    protected void applyName(final String value) {
        assert isAccessible();
        assert Checks.check(value != null);
        // The comparison uses String.equals, so an equal but distinct string is a no-op. For
        // example, with name "a", setName("a") does nothing, while setName("b") stores "b", calls
        // onNameChanged("a") and notifies listeners with ("b", "a"). A null value fails the
        // assertion or, with assertions off, throws NullPointerException here.
        if (!value.equals(this.name)) {
            Object old = this.name;
            // The field is updated before the hook and the listeners run, so both see the new
            // value through getName and get the old one only as an argument.
            this.name = value;
            onNameChanged(((String)old));
            if (DefaultContext.nameListeners != null) {
                final ListenerSet listeners = ((ListenerSet)DefaultContext.nameListeners.get(this));
                // A fresh view is built on each notification, and only when a set exists for this
                // instance, so an unobserved instance never calls getDescriptor here.
                if (listeners != null) listeners.fireValueChanged(nameRef(), value, ((String)old));
            }
        }
    }

    /**
     * Empty hook for subclasses; it runs before any listener is notified, so a subclass can react
     * first.
     */
    protected void onNameChanged(final String old) {
        assert isAccessible();
    }

    /**
     * Adding after dispose is asserted against, since it would put an entry back into the static
     * map that nothing would remove later.
     */
    public void addNameListener(final ValueListener listener) {
        assert Checks.check(listener != null);
        assert isAccessible();
        assert Checks.check(!isDisposed());
        // Creates the shared map lazily, on the first add for this property across all instances;
        // it is never set back to null.
        if (DefaultContext.nameListeners == null) DefaultContext.nameListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)DefaultContext.nameListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            DefaultContext.nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing a listener is a no-op when this instance has no set, although the assertion expects
     * the map to exist already.
     */
    public void removeNameListener(final ValueListener listener) {
        assert isAccessible();
        assert Checks.check(DefaultContext.nameListeners != null);
        if (DefaultContext.nameListeners != null) {
            final ListenerSet listeners = ((ListenerSet)DefaultContext.nameListeners.get(this));
            if (listeners != null) {
                listeners.removeListener(listener);
                // Drops the empty set so the static map keeps no entry for instances that have
                // nobody listening.
                if (listeners.getListenerCount() == 0) DefaultContext.nameListeners.remove(this);
            }
        }
    }

    /**
     * This is a view on the node's label.
     */
    public com.drarovan.ramona.core.NameView labelRef() {
        assert isAccessible();
        return new com.drarovan.ramona.core.NameView(this,
                                                   getDescriptor().labelParameter());
    }

    /**
     * This is the node's label.
     */
    public String getLabel() {
        assert isAccessible();
        return label;
    }

    /**
     * This is a setter of the node's label.
     */
    public void setLabel(final String value) {
        assert isAccessible();
        applyLabel(value);
    }

    /**
     * Follows the same order as applyName: equality check, store, onLabelChanged with the old
     * label, then notify through labelRef.
     */
    protected void applyLabel(final String value) {
        assert isAccessible();
        assert Checks.check(value != null);
        if (!value.equals(this.label)) {
            Object old = this.label;
            this.label = value;
            onLabelChanged(((String)old));
            if (DefaultContext.labelListeners != null) {
                final ListenerSet listeners = ((ListenerSet)DefaultContext.labelListeners.get(this));
                if (listeners != null) listeners.fireValueChanged(labelRef(), value, ((String)old));
            }
        }
    }

    protected void onLabelChanged(final String old) {
        assert isAccessible();
    }

    /**
     * Same lazy, per-instance registration as addNameListener, against labelListeners.
     */
    public void addLabelListener(final ValueListener listener) {
        assert Checks.check(listener != null);
        assert isAccessible();
        assert Checks.check(!isDisposed());
        if (DefaultContext.labelListeners == null) DefaultContext.labelListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)DefaultContext.labelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            DefaultContext.labelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeLabelListener(final ValueListener listener) {
        assert isAccessible();
        assert Checks.check(DefaultContext.labelListeners != null);
        if (DefaultContext.labelListeners != null) {
            final ListenerSet listeners = ((ListenerSet)DefaultContext.labelListeners.get(this));
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) DefaultContext.labelListeners.remove(this);
            }
        }
    }

    /**
     * This is a view on the Container's position.
     */
    public com.drarovan.ramona.core.LongParameterRef positionRef() {
        assert isAccessible();
        return new com.drarovan.ramona.core.LongParameterRef(this,
                                                           getDescriptor().positionParameter());
    }

    /**
     * This is the Container's position.
     */
    public long getPosition() {
        assert isAccessible();
        return position;
    }

    /**
     * This is a setter of the Container's position.
     */
    public void setPosition(final long value) {
        assert isAccessible();
        assert isAccessible();
        applyPosition(Math.min(Math.max(value,
                                        -9223372036854775808L),
                               9223372036854775807L));
    }

    /**
     * Mirrors applyName for a primitive long, so the change test is a plain != comparison. For
     * example, with position 0, applyPosition(5) stores 5, calls onPositionChanged(0) and notifies
     * listeners with (5, 0).
     */
    protected void applyPosition(final long value) {
        assert Checks.check(value >= -9223372036854775808L);
        assert Checks.check(value <= 9223372036854775807L);
        assert isAccessible();
        if (value != this.position) {
            long old = this.position;
            this.position = value;
            onPositionChanged(old);
            if (DefaultContext.positionListeners != null) {
                final ListenerSet listeners = ((ListenerSet)DefaultContext.positionListeners.get(this));
                // The long values are passed to fireValueChanged as they stand, together with a
                // new LongParameterRef view.
                if (listeners != null) listeners.fireValueChanged(positionRef(), value, old);
            }
        }
    }

    protected void onPositionChanged(final long old) {
        assert isAccessible();
    }

    public void addPositionListener(final ValueListener listener) {
        assert Checks.check(listener != null);
        assert isAccessible();
        assert Checks.check(!isDisposed());
        if (DefaultContext.positionListeners == null) DefaultContext.positionListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)DefaultContext.positionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            DefaultContext.positionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing the last position listener removes this instance's entry, so a later
     * addPositionListener starts a new set.
     */
    public void removePositionListener(final ValueListener listener) {
        assert isAccessible();
        assert Checks.check(DefaultContext.positionListeners != null);
        if (DefaultContext.positionListeners != null) {
            final ListenerSet listeners = ((ListenerSet)DefaultContext.positionListeners.get(this));
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) DefaultContext.positionListeners.remove(this);
            }
        }
    }

    /**
     * This is a view on the Container's length.
     */
    public com.drarovan.ramona.core.LongParameterRef lengthRef() {
        assert isAccessible();
        return new com.drarovan.ramona.core.LongParameterRef(this,
                                                           getDescriptor().lengthParameter());
    }

    /**
     * This is the Container's length.
     */
    public long getLength() {
        assert isAccessible();
        return length;
    }

    /**
     * This is a setter of the Container's length.
     */
    public void setLength(final long value) {
        assert isAccessible();
        assert isAccessible();
        applyLength(Math.min(Math.max(value,
                                      -9223372036854775808L),
                             9223372036854775807L));
    }

    /**
     * Same steps as applyPosition, applied to length: != check, store, onLengthChanged(old), then
     * notify through lengthRef.
     */
    protected void applyLength(final long value) {
        assert Checks.check(value >= -9223372036854775808L);
        assert Checks.check(value <= 9223372036854775807L);
        assert isAccessible();
        if (value != this.length) {
            long old = this.length;
            this.length = value;
            onLengthChanged(old);
            if (DefaultContext.lengthListeners != null) {
                final ListenerSet listeners = ((ListenerSet)DefaultContext.lengthListeners.get(this));
                if (listeners != null) listeners.fireValueChanged(lengthRef(), value, old);
            }
        }
    }

    protected void onLengthChanged(final long old) {
        assert isAccessible();
    }

    /**
     * Same lazy, per-instance registration as the other add methods, against lengthListeners.
     */
    public void addLengthListener(final ValueListener listener) {
        assert Checks.check(listener != null);
        assert isAccessible();
        assert Checks.check(!isDisposed());
        if (DefaultContext.lengthListeners == null) DefaultContext.lengthListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)DefaultContext.lengthListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            DefaultContext.lengthListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeLengthListener(final ValueListener listener) {
        assert isAccessible();
        assert Checks.check(DefaultContext.lengthListeners != null);
        if (DefaultContext.lengthListeners != null) {
            final ListenerSet listeners = ((ListenerSet)DefaultContext.lengthListeners.get(this));
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) DefaultContext.lengthListeners.remove(this);
            }
        }
    }

    /**
     * This is a view on the node's title.
     */
    public com.drarovan.ramona.core.NameView titleRef() {
        assert isAccessible();
        return new com.drarovan.ramona.core.NameView(this,
                                                   getDescriptor().titleParameter());
    }

    /**
     * This is the node's title.
     */
    @Override
    public String getTitle() {
        assert isAccessible();
        return title;
    }

    /**
     * This is a setter of the node's title.
     */
    public void setTitle(final String value) {
        assert isAccessible();
        applyTitle(value);
    }

    /**
     * Same pattern as applyName for the title; getTitle, which overrides an inherited accessor,
     * reads the field this method updates.
     */
    protected void applyTitle(final String value) {
        assert isAccessible();
        assert Checks.check(value != null);
        if (!value.equals(this.title)) {
            Object old = this.title;
            this.title = value;
            onTitleChanged(((String)old));
            if (DefaultContext.titleListeners != null) {
                final ListenerSet listeners = ((ListenerSet)DefaultContext.titleListeners.get(this));
                if (listeners != null) listeners.fireValueChanged(titleRef(), value, ((String)old));
            }
        }
    }

    protected void onTitleChanged(final String old) {
        assert isAccessible();
    }

    /**
     * Same lazy, per-instance registration as addNameListener, against titleListeners.
     */
    public void addTitleListener(final ValueListener listener) {
        assert Checks.check(listener != null);
        assert isAccessible();
        assert Checks.check(!isDisposed());
        if (DefaultContext.titleListeners == null) DefaultContext.titleListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)DefaultContext.titleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            DefaultContext.titleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Same pruning as the other remove methods: an emptied set is dropped from titleListeners.
     */
    public void removeTitleListener(final ValueListener listener) {
        assert isAccessible();
        assert Checks.check(DefaultContext.titleListeners != null);
        if (DefaultContext.titleListeners != null) {
            final ListenerSet listeners = ((ListenerSet)DefaultContext.titleListeners.get(this));
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) DefaultContext.titleListeners.remove(this);
            }
        }
    }

    /**
     * This method, getMetadataDescriptor and getParameterSource all return the one descriptor
     * object, so they throw in the same way getDescriptor does.
     */
    @Override
    public ParameterType9 getParameterType() {
        return getDescriptor();
    }

    /**
     * getContainer, getElement and getNode all return the same metadata node.
     */
    @Override
    public com.drarovan.ramona.core.Container getContainer() {
        return getMetadataNode();
    }

    @Override
    public MetadataDescriptor getMetadataDescriptor() {
        return getDescriptor();
    }

    @Override
    public MetadataElement getElement() {
        return getMetadataNode();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getNode() {
        return getMetadataNode();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        return getMetadataNode();
    }
}

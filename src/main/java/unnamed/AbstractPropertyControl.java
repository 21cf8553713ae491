/*
 * Base for a control with three observable properties: enabled, alignment and editor type. Each
 * property follows the same chain: a final setter calls an overridable setXInternal, which calls
 * updateX. updateX does nothing on an equal value; otherwise it calls notifyChange while the field
 * still holds the old value, stores the new value, runs the onXChanged hook with the old value,
 * and then fires the listeners registered for this instance. Listener sets sit in static maps
 * shared by every instance and keyed by the control, and dispose() drops this control's entries.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;

public abstract class AbstractPropertyControl 
        extends BaseObject
        implements ControlProperties
{
    protected boolean enabled = false;

    /**
     * Shared by all instances: maps each control to its ListenerSet. It is created lazily by the
     * first addEnabledListener call and stays null until then.
     */
    private static HashMap enabledListeners;

    private static HashMap alignmentListeners;

    /**
     * Defaults give a new control enabled false, CENTER alignment and a TEXT_FIELD editor.
     */
    protected Alignment alignment = Alignment.CENTER;

    private static HashMap typeListeners;

    protected EditorType editorType = EditorType.TEXT_FIELD;

    protected AbstractPropertyControl()
    {
        super();
    }

    protected final void init()
    {
    }
    
    @Override
    public void dispose()
    {
        // The disposed check only runs with assertions enabled. The entry removal below still runs
        // either way, and removing a missing key leaves the map unchanged.
        assert Preconditions.check(!isDisposed());
        if (enabledListeners != null)
        {
            enabledListeners.remove(this);
        }
        if (alignmentListeners != null)
        {
            alignmentListeners.remove(this);
        }
        if (typeListeners != null)
        {
            typeListeners.remove(this);
        }
        // The map entries are removed before the superclass dispose, while the instance can still
        // be looked up as a key.
        super.dispose();
    }

    /**
     * Copying goes through a new ParameterCopier, and the cast assumes the result is a
     * PropertyControl.
     */
    public PropertyControl copy()
    {
        com.drarovan.ramona.core.ParameterCopier o = 
                new com.drarovan.ramona.core.ParameterCopier();
        return (PropertyControl)o.copy(this);
    }

    public PropertyControlType getType()
    {
        return PropertyControlType.INSTANCE;
    }

    /**
     * A new BoolParameterRef is built on each call. It pairs this control with the enabled
     * property from the type.
     */
    public com.drarovan.ramona.core.BoolParameterRef createEnabledEvent()
    {
        assert isAccessible();

        return new com.drarovan.ramona.core.BoolParameterRef(
                                    this, getType().getEnabledProperty());
    }

    public boolean isEnabled()
    {
        assert isAccessible();
        return enabled;
    }

    /**
     * Being final, this cannot be overridden; subclasses change the behaviour through
     * setEnabledInternal or the onEnabledChanged hook.
     */
    public final void setEnabled(boolean _enabled)
    {
        assert isAccessible();
        setEnabledInternal(_enabled);
    }

    protected void setEnabledInternal(boolean _enabled)
    {
        assert isAccessible();
        updateEnabled(_enabled);
    }

    protected void updateEnabled(boolean _enabled)
    {
        assert isAccessible();
        // Setting the current value again returns at once: no notification, no hook and no
        // listener call.
        if (_enabled != this.enabled)
        {
            // notifyChange runs first, while this.enabled still holds the previous value and
            // receives the new one as an argument.
            notifyChange(
                    getType().getEnabledProperty(), this, _enabled);
            boolean oldEnabled = this.enabled;
            this.enabled = _enabled;
            // The hook sees the new value already stored in the field and gets the old one as its
            // argument.
            onEnabledChanged(oldEnabled);
            if (enabledListeners != null)
            {
                ListenerSet listeners = 
                    (ListenerSet)enabledListeners.get(this);
                if (listeners != null)
                {
                    // Listeners get the new value before the old. For example, going from false to
                    // true fires (event, true, false).
                    listeners.fireValueChanged(
                                   createEnabledEvent(), 
                                   _enabled, oldEnabled);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldEnabled)
    {
        assert isAccessible();
    }

    public void addEnabledListener(ValueListener listener)
    {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // The shared map is created on the first registration of any instance.
        if (enabledListeners == null)
        {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        // No check stops the same listener from being added twice; what happens then depends on
        // ListenerSet.
        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener)
    {
        assert isAccessible();
        // With assertions off, calling this before any add is a no-op because of the null guard
        // below.
        assert Preconditions.check(enabledListeners != null);
        if (enabledListeners != null)
        {
            ListenerSet listeners = 
                (ListenerSet)enabledListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                // Once the last listener is gone, the control's key is dropped, so the map holds
                // no empty sets.
                if (listeners.getListenerCount() == 0)
                {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Alignment and editor-type events are ModeEvents, while the enabled event is a
     * BoolParameterRef.
     */
    public com.drarovan.ramona.core.ModeEvent createAlignmentEvent()
    {
        assert isAccessible();

        return new com.drarovan.ramona.core.ModeEvent(
                                    this, getType().getAlignmentProperty());
    }

    public Alignment getAlignment()
    {
        assert isAccessible();
        return alignment;
    }

    public final void setAlignment(Alignment _alignment)
    {
        assert isAccessible();
        setAlignmentInternal(_alignment);
    }

    protected void setAlignmentInternal(Alignment _alignment)
    {
        assert isAccessible();
        updateAlignment(_alignment);
    }

    protected void updateAlignment(Alignment _alignment)
    {
        assert isAccessible();
        // A null alignment fails only the assertion. With assertions off, the equals call on the
        // next line throws NullPointerException.
        assert Preconditions.check(_alignment != null);
        // Change is judged by equals, not identity, so an equal but distinct Alignment counts as
        // no change.
        if (!_alignment.equals(this.alignment))
        {
            notifyChange(
                    getType().getAlignmentProperty(), this, _alignment);
            Alignment oldAlignment = this.alignment;
            this.alignment = _alignment;
            // Same order as for enabled: the field is updated, the hook runs, and then the
            // listeners fire.
            onAlignmentChanged(oldAlignment);
            if (alignmentListeners != null)
            {
                ListenerSet listeners = (ListenerSet)
                                alignmentListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                                    createAlignmentEvent(), 
                                    _alignment, oldAlignment);
                }
            }
        }
    }

    protected void onAlignmentChanged(Alignment oldAlignment)
    {
        assert isAccessible();
    }

    public void addAlignmentListener(ValueListener listener)
    {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (alignmentListeners == null)
        {
            alignmentListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)
                        alignmentListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            alignmentListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeAlignmentListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(alignmentListeners != null);
        if (alignmentListeners != null)
        {
            ListenerSet listeners = (ListenerSet)
                                alignmentListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    alignmentListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.ModeEvent createEditorTypeEvent()
    {
        assert isAccessible();

        return new com.drarovan.ramona.core.ModeEvent(
                                    this, getType().getEditorTypeProperty());
    }

    public EditorType getEditorType()
    {
        assert isAccessible();
        return editorType;
    }

    public final void setEditorType(EditorType _editorType)
    {
        assert isAccessible();
        setEditorTypeInternal(_editorType);
    }

    protected void setEditorTypeInternal(EditorType _editorType)
    {
        assert isAccessible();
        updateEditorType(_editorType);
    }

    protected void updateEditorType(EditorType _editorType)
    {
        assert isAccessible();
        // As with alignment, a null editor type makes the equals call below throw when assertions
        // are off.
        assert Preconditions.check(_editorType != null);
        if (!_editorType.equals(this.editorType))
        {
            notifyChange(
                    getType().getEditorTypeProperty(), this, _editorType);
            EditorType oldEditorType = this.editorType;
            this.editorType = _editorType;
            onEditorTypeChanged(oldEditorType);
            // typeListeners holds the editor-type listeners only.
            if (typeListeners != null)
            {
                ListenerSet listeners = (ListenerSet)
                                    typeListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                                    createEditorTypeEvent(), 
                                    _editorType, oldEditorType);
                }
            }
        }
    }

    protected void onEditorTypeChanged(EditorType oldEditorType)
    {
        assert isAccessible();
    }

    public void addEditorTypeListener(ValueListener listener)
    {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (typeListeners == null)
        {
            typeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)typeListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            typeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEditorTypeListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(typeListeners != null);
        if (typeListeners != null)
        {
            ListenerSet listeners = 
                (ListenerSet)typeListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    typeListeners.remove(this);
                }
            }
        }
    }

    // The supertypes' accessors all answer with getType() or copy()

    @Override
    public ParameterType9 getParameterType()
    {
        return getType();
    }

    @Override
    public com.drarovan.ramona.core.Container copyContainer()
    {
        return copy();
    }

    public ModeValue getModeValue()
    {
        return getType();
    }

    @Override
    public BaseObject copyBaseObject()
    {
        return copy();
    }

    public IndexTag getIndexTag()
    {
        return getType();
    }

    public Handle copyHandle()
    {
        return copy();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode copyAbstractNode()
    {
        return copy();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getType();
    }

    @Override
    public Object clone()
    {
        return copy();
    }
    
}

/*
 * Holds four observable fields (text, source, target and mode) for a parameter component. Each
 * public setter reaches an apply method, which compares the old and new value, stores the new one,
 * calls an overridable on...Changed hook and then notifies listeners. Listener sets live in four
 * static maps, one per field, keyed by the instance; the maps are created lazily, shared by every
 * instance and cleaned up in dispose. For source and target, a field of STRONG strength makes this
 * object take ownership of a new value and release the old one after notification.
 */
package unnamed;

import com.drarovan.ramona.core.ColorParamCursor;
import com.drarovan.ramona.core.CopyableObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ObjectBase;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;

public abstract class AbstractTextParameter 
    extends Component
    implements Parametric
{
    protected AbstractTextParameter()
    {
    }
    
    //--------------------------------------
    // mode
    //--------------------------------------
    
    protected final void assignMode( Color value)
    {
        // Writes the field directly, so unlike applyMode there is no equality check, no
        // onModeChanged call and no listener event.
        this.mode= value;
    }
    
    
    //--------------------------------------================================
    // Removes the listeners registered for this object.
    //--------------------------------------
    @Override
    public void dispose()
    {
        assert AssertHelper.check(!term());

        // A map is still null if no listener of that kind was ever added; removing this key drops
        // every listener registered for this object in that map at once.
        if (textListeners!=null) {
            textListeners.remove(this);
        }

        if (sourceListeners!=null) {
            sourceListeners.remove(this);
        }

        if (targetListeners!=null) {
            targetListeners.remove(this);
        }

        if (modeListeners!=null) {
            modeListeners.remove(this);
        }

        // The listener entries for this object are removed before the superclass disposal runs.
        super.dispose();
    }

    //! Return a copy of this object.
    public TextSnapshot snapshot()
    {
        // The cast of this requires the runtime object to be a TextSnapshot; otherwise a
        // ClassCastException is thrown before copying starts.
        return (TextSnapshot)new ParameterCopier().copy((TextSnapshot)this);
    }

    public Kind getKind()
    {
        // Every kind getter at the end of the class returns this same shared instance.
        return Kind.INSTANCE;
    }

    // Return the view of the text field of this object.
    public NameView createTextRef()
    {
        assert isAlive();

        // applyText passes this view as the changed-field reference in its event.
        return new NameView(this,getKind().textField());
    }

    //--------------------------------------
    // text, original value: ""
    //--------------------------------------

    //! The current text.
    protected String text = "";
    
    public String getText()
    {
        assert isAlive();

        return text;
    }

    public void setText( String value)
    {
        assert isAlive();

        // If a parameter named "text" is found, it handles the value and this method returns
        // without touching the local field. A parameter that is not settable makes the call a
        // silent no-op; only when none is found does applyText run.
        MutableParameter settable=findParameter( "text");

        if (settable!=null) {
            if (settable.isSettable()) {
                settable.setValue(value);
            }
            return;
        }

        applyText(value);
    }

    protected void applyText(String value)
    {
        assert isAlive();
        // Null is excluded because the equality test on the next line calls a method on value.
        assert value!=null;

        // Equal strings end the call with no hook and no event; for example, setting "" on a fresh
        // object changes nothing.
        if (value.equals(text)) {
            return;
        }
        String oldValue= this.text;
        this.text= value;

        // The hook runs after the field holds the new text but before listeners fire, so overrides
        // see both the new and the old value.
        onTextChanged(oldValue);

        if (textListeners!=null) {
            // Only the ListenerSet keyed by this instance is notified; other instances sharing the
            // static map are untouched.
            ListenerSet listeners= (ListenerSet)textListeners.get(this);
            if (listeners!=null) {
                listeners.fireValueChanged(createTextRef(), value, oldValue);
            }
        }
    }

    protected void onTextChanged( String oldValue)
    {
        assert isAlive();
    }

    /**
     * Static map from instance to its ListenerSet for text changes, created on the first
     * addTextListener call.
     */
    private static HashMap textListeners;

    public void addTextListener(ValueListener listener)
    {
        assert AssertHelper.check(listener!=null);
        assert isAlive();
        assert AssertHelper.check(!term());

        if (textListeners==null) {
            textListeners= new HashMap();
        }
        // Each object gets at most one ListenerSet in the map, created on demand.
        ListenerSet listeners= (ListenerSet)textListeners.get(this);
        if (listeners==null) {
            listeners= new ListenerSet();
            textListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTextListener(ValueListener listener)
    {
        assert isAlive();
        assert AssertHelper.check(textListeners!=null);

        // The assertion above requires the map to exist, but with assertions off a null map makes
        // removal a no-op.
        if (textListeners==null) {
            return;
        }
        ListenerSet listeners= (ListenerSet)textListeners.get(this);
        if (listeners!=null) {
            listeners.removeListener(listener);
            // Once the last listener is removed, the empty set is dropped so the map keeps no
            // entry for this object.
            if (listeners.getListenerCount()==0) {
                textListeners.remove(this);
            }
        }
    }

    //--------------------------------------
    // source, original value: null
    //--------------------------------------

    //! The source reference.
    protected Reference source;

    //! The source reference of this parameter.
    public Reference getSource()
    {
        assert isAlive();

        return source;
    }

    //! Return the view of the source field of this object.
    public ValueChangeEvent createSourceRef()
    {
        assert isAlive();

        return new ValueChangeEvent(this,getKind().sourceField());
    }

    public void setSource(ReferenceTarget value)
    {
        assert isAlive();
        assert AssertHelper.check(value==null||value instanceof Reference);

        assert isAlive();
        // The parameter type is ReferenceTarget but the value is cast to Reference; with
        // assertions off, any other type throws ClassCastException here.
        applySource((Reference)value);
    }

    protected void applySource( Reference value)
    {
        assert value==null||value instanceof Reference;
        assert isAlive();

        // Strong references are owned by this object.
        boolean bParameter= getKind().sourceField().strength()==ReferenceStrength.STRONG;

        // A change means null to non-null, or an old value that is not equal to the new one, which
        // includes non-null to null. Null to null is skipped, and so is an old A replaced by a B
        // with A.equals(B).
        if (source==null&&value!=null||source!=null&&!source.equals(value)) {
            Reference oldValue= source;
            source= value;

            // With strong strength, the new value is given this object and field as owner and is
            // adopted before the hook runs.
            if (value!=null&&bParameter) {
                value.setOwner(getKind().sourceField(),this);
                adopt(value);
            }
            onSourceChanged(oldValue);

            if (sourceListeners!=null) {
                ListenerSet listeners= (ListenerSet)sourceListeners.get(this);
                if (listeners!=null) {
                    // A fresh event object is built here with the same arguments that
                    // createSourceRef would use.
                    listeners.fireValueChanged(new ValueChangeEvent(this,getKind().sourceField()),value, oldValue);
                }
            }
            // The old value's owner is cleared only after the hook and listeners have run.
            if (oldValue!=null&&bParameter) {
                oldValue.setOwner(null,null);
            }
        }
    }

    protected void onSourceChanged( Reference oldValue)
    {
        assert isAlive();
    }

    private static HashMap sourceListeners;

    public void addSourceListener(ValueListener listener){
        assert AssertHelper.check(listener!=null);
        assert isAlive();
        assert AssertHelper.check(!term());

        if (sourceListeners==null) {
            sourceListeners= new HashMap();
        }
        ListenerSet listeners= (ListenerSet)sourceListeners.get(this);
        if (listeners==null) {
            listeners= new ListenerSet();
            sourceListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSourceListener(ValueListener listener){
        assert AssertHelper.check(listener!=null);
        assert isAlive();
        assert AssertHelper.check(sourceListeners!=null);

        if (sourceListeners==null) {
            return;
        }
        ListenerSet listeners= (ListenerSet)sourceListeners.get(this);
        if (listeners!=null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount()==0) {
                sourceListeners.remove(this);
            }
        }
    }

    //--------------------------------------
    // target, original value: null
    //--------------------------------------

    //! The target reference.
    protected Target4 target;

    //! The target reference of this parameter.
    public Target4 getTarget()
    {
        assert isAlive();

        return target;
    }

    //! Return the view of the target field of this object.
    public ValueChangeEvent createTargetRef()
    {
        assert isAlive();

        return new ValueChangeEvent(this,getKind().targetField());
    }

    public void setTarget(TargetRef value){
        assert isAlive();
        assert AssertHelper.check(value==null||value instanceof Target4);

        assert isAlive();
        // As with setSource, a non-Target4 argument fails at this cast when assertions are off.
        applyTarget((Target4)value);
    }

    protected void applyTarget( Target4 value)
    {
        assert value==null||value instanceof Target4;
        assert isAlive();

        // Strong references are owned by this object.
        boolean bParameter= getKind().targetField().strength()==ReferenceStrength.STRONG;

        // Same change test as applySource: null to null and equal values cause no update.
        if (target==null&&value!=null||target!=null&&!target.equals(value)) {
            Target4 oldValue= target;
            target= value;

            // Ownership transfer follows the source field's pattern, driven by the target field's
            // strength.
            if (value!=null&&bParameter) {
                value.setOwner(getKind().targetField(),this);
                adopt(value);
            }
            onTargetChanged(oldValue);

            if (targetListeners!=null) {
                ListenerSet listeners= (ListenerSet)targetListeners.get(this);
                if (listeners!=null) {
                    listeners.fireValueChanged(new ValueChangeEvent(this,getKind().targetField()),value, oldValue);
                }
            }
            // The old target is released only after onTargetChanged and the listeners have been
            // notified.
            if (oldValue!=null&&bParameter) {
                oldValue.setOwner(null,null);
            }
        }
    }

    protected void onTargetChanged( Target4 oldValue)
    {
        assert isAlive();
    }

    /**
     * Static per-instance listener map for target changes, created lazily and emptied per object
     * in dispose.
     */
    private static HashMap targetListeners;

    public void addTargetListener(ValueListener listener)
    {
        assert AssertHelper.check(listener!=null);
        assert isAlive();
        assert AssertHelper.check(!term());

        if (targetListeners==null) {
            targetListeners= new HashMap();
        }
        ListenerSet listeners= (ListenerSet)targetListeners.get(this);
        if (listeners==null) {
            listeners= new ListenerSet();
            targetListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTargetListener(ValueListener listener){
        assert AssertHelper.check(listener!=null);
        assert isAlive();
        assert AssertHelper.check(targetListeners!=null);

        if (targetListeners==null) {
            return;
        }
        ListenerSet listeners= (ListenerSet)targetListeners.get(this);
        if (listeners!=null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount()==0) {
                targetListeners.remove(this);
            }
        }
    }

    //--------------------------------------
    // mode, original value: Color.DEFAULT
    //--------------------------------------

    //! The mode.
    protected Color mode= Color.DEFAULT;

    // Return the cursor on the mode field of this object.
    public ColorParamCursor createModeRef()
    {
        assert isAlive();

        return new ColorParamCursor(this,getKind().modeField());
    }

    public Color getMode()
    {
        assert isAlive();

        return mode;
    }

    public void setMode( Color value)
    {
        assert isAlive();

        applyMode(value);
    }

    protected void applyMode( Color value)
    {
        assert isAlive();
        // Null is excluded because the comparison below calls matches on value.
        assert value!=null;

        // The no-change test uses Color.matches rather than equals, so a value that matches the
        // current mode causes no hook and no event.
        if (value.matches(mode)) {
            return;
        }
        Color oldValue= mode;
        mode= value;

        // The hook runs after mode is updated and before listeners are notified, the same order as
        // the other fields.
        onModeChanged(oldValue);

        if (modeListeners!=null) {
            ListenerSet listeners= (ListenerSet)modeListeners.get(this);
            if (listeners!=null) {
                // The event reference comes from createModeRef, a cursor on the kind's mode field.
                listeners.fireValueChanged(createModeRef(), value, oldValue);
            }
        }
    }

    protected void onModeChanged( Color oldValue)
    {
        assert isAlive();
    }

    /**
     * Static per-instance listener map for mode changes, created on the first addModeListener
     * call.
     */
    private static HashMap modeListeners;

    public void addModeListener(ValueListener listener)
    {
        assert AssertHelper.check(listener!=null);
        assert isAlive();
        assert AssertHelper.check(!term());

        if (modeListeners==null) {
            modeListeners= new HashMap();
        }
        ListenerSet listeners= (ListenerSet)modeListeners.get(this);
        if (listeners==null) {
            listeners= new ListenerSet();
            modeListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeModeListener(ValueListener listener)
    {
        assert isAlive();
        assert AssertHelper.check(modeListeners!=null);

        if (modeListeners==null) {
            return;
        }
        ListenerSet listeners= (ListenerSet)modeListeners.get(this);
        if (listeners!=null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount()==0) {
                // An empty set is removed so dispose and later lookups find no stale entry.
                modeListeners.remove(this);
            }
        }
    }

    //--------------------------------------================= Debugging =
    // Checks the invariants of this object.
    //--------------------------------------
    @Override
    public void validate()
        throws InvariantFailedException
    {
        // Adds no checks of its own; the invariants checked are those of the superclass.
        super.validate();
    }

    //--------------------------------------================= Supertypes =
    // These delegate to getKind() and snapshot().
    //--------------------------------------
    @Override
    public ObjectKind getObjectKind()
    {
        // Each kind getter returns getKind(), so all supertype views report the same
        // Kind.INSTANCE.
        return getKind();
    }

    @Override
    public CopyableObject copyObject()
    {
        // Every copy method returns snapshot(), so each copy is built by ParameterCopier and typed
        // as TextSnapshot.
        return snapshot();
    }

    @Override
    public ComponentKind getComponentKind()
    {
        return getKind();
    }

    @Override
    public Component copyComponent()
    {
        return snapshot();
    }

    @Override
    public NamedKind getNamedKind()
    {
        return getKind();
    }

    @Override
    public NamedObject copyNamed()
    {
        return snapshot();
    }

    @Override
    public ObjectBase copyBase()
    {
        return snapshot();
    }

    @Override
    public BaseKind getBaseKind()
    {
        return getKind();
    }

    @Override
    public Object clone()
    {
        // clone also returns snapshot() rather than calling Object.clone, so it needs no Cloneable
        // support and inherits the TextSnapshot cast requirement.
        return snapshot();
    }

}

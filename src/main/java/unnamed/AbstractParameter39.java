/*
 * Holds six observable parameter properties (active, visible, display mode, unit, enabled and
 * writable), each changed through one chain. A final setter calls an overridable apply method,
 * which calls a change method that skips equal values, asks checkCanApplyParameter for permission,
 * stores the value, runs a per-property hook and then notifies listeners. Listeners live in one
 * lazily created static map per property, shared by all instances and keyed by the instance.
 * Descriptors and several views come from the singleton store, while snapshot, handle, node,
 * container and clone requests each return a fresh deep copy from duplicate.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;

/**
 * Base class for parameter implementations with active, visible, display mode, unit, enabled and writable state.
 * Listeners are kept per instance in static maps.
 */
public abstract class AbstractParameter39
    extends SettingSnapshot
    implements ParameterView
{
    protected AbstractParameter39()
    {
    }

    /**
     * Does no work, so every property keeps the default given at its field declaration.
     */
    protected final void initialize()
    {
    }

    /**
     * Removes this instance's listener set from each of the six static maps before the superclass
     * dispose runs. Without this, the static maps would keep strong references to the instance and
     * its listeners after disposal. Maps never created are skipped. Disposing twice fails the
     * assertion.
     */
    @Override
    public void dispose()
    {
        assert Preconditions.check( !isDisposed( ) );
        if ( activeListeners != null )
        {
            activeListeners.remove( this );
        }
        if ( visibleListeners != null )
        {
            visibleListeners.remove( this );
        }
        if ( displayModeListeners != null )
        {
            displayModeListeners.remove( this );
        }
        if ( unitListeners != null )
        {
            unitListeners.remove( this );
        }
        if ( enabledListeners != null )
        {
            enabledListeners.remove( this );
        }
        if ( writableListeners != null )
        {
            writableListeners.remove( this );
        }
        super.dispose( );
    }

    /**
     * Deep-copies this object through DeepCopier and returns a new copy on each call. The instance
     * must also be a ParameterInstance, since both casts are checked at run time and throw
     * ClassCastException otherwise.
     */
    public ParameterInstance duplicate()
    {
        return (ParameterInstance) new com.drarovan.ramona.core.DeepCopier( ).copy( (ParameterInstance) this );
    }

    /**
     * Returns the shared EnumParameterStore singleton. Every property descriptor used by the
     * permission check, by the events and by the interface views below is taken from here, so a
     * subclass overriding this redirects all of them.
     */
    public EnumParameterStore getParameterStore()
    {
        return EnumParameterStore.INSTANCE;
    }

    /**
     * Starts false, unlike visible, enabled and writable, which start true.
     */
    protected boolean active = false;
    /**
     * Static, so one map serves every instance: the key is the parameter instance and the value
     * its ListenerSet. It stays null until the first addActiveListener, which is why every reader
     * checks for null first.
     */
    private static java.util.HashMap activeListeners = null;

    /**
     * Builds a new event naming this instance and the store's active property. changeActive
     * creates one only when this instance has listeners.
     */
    public com.drarovan.ramona.core.BoolParameterRef createActiveEvent()
    {
        assert isAccessAllowed( );
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParameterStore( ).activeProperty( ));
    }

    @Override
    public boolean isActive()
    {
        assert isAccessAllowed( );
        return active;
    }

    /**
     * Final entry point, so subclasses intercept by overriding applyActive or changeActive rather
     * than the setter itself.
     */
    public final void setActive(boolean value)
    {
        assert isAccessAllowed( );
        applyActive( value );
    }

    protected void applyActive(boolean value)
    {
        assert isAccessAllowed( );
        changeActive( value );
    }

    /**
     * Does nothing when the value is unchanged, so a repeated set triggers no check, hook or
     * event. Otherwise the check runs before the field is written, so if it throws, the old value
     * stays. The hook runs before the listeners. Example: with active false, setActive(true)
     * stores true, calls onActiveChanged(false), then fires with new true and old false.
     */
    protected void changeActive(boolean value)
    {
        assert isAccessAllowed( );
        if ( value != active )
        {
            checkCanApplyParameter( getParameterStore( ).activeProperty( ), this, value );

            boolean old = this.active;
            this.active = value;
            onActiveChanged( old );
            if ( activeListeners != null )
            {
                // Looks up only this instance's set, so listeners registered on other instances in
                // the shared map are not notified.
                ListenerSet listeners = (ListenerSet) activeListeners.get( this );
                if ( listeners != null )
                {
                    listeners.fireValueChanged( createActiveEvent(), value, old );
                }
            }
        }
    }

    /**
     * Empty hook receiving the previous value; the field already holds the new value when it runs.
     */
    protected void onActiveChanged(boolean oldValue)
    {
        assert isAccessAllowed( );
    }

    /**
     * Creates the static map on first use and a ListenerSet for this instance on its first
     * listener, then adds the listener to that set. Asserts a non-null listener and an instance
     * that is not disposed.
     */
    public void addActiveListener(ValueListener listener)
    {
        assert Preconditions.check( listener != null );
        assert isAccessAllowed( );
        assert Preconditions.check( !isDisposed( ) );
        if ( activeListeners == null )
        {
            activeListeners = new java.util.HashMap();
        }
        ListenerSet listeners;
        listeners = (ListenerSet) activeListeners.get( this );
        if ( listeners == null )
        {
            listeners = new ListenerSet();
            activeListeners.put( this, listeners );
        }
        listeners.addListener( listener );
    }

    /**
     * The assertion flags a removal before any listener was ever added; with assertions off, the
     * null check returns quietly instead. When the last listener goes, the instance's entry is
     * dropped so the map no longer references it.
     */
    public void removeActiveListener(ValueListener listener)
    {
        assert isAccessAllowed( );
        assert Preconditions.check( activeListeners != null );
        if ( activeListeners == null )
        {
            return;
        }
        ListenerSet listeners;
        listeners = (ListenerSet) activeListeners.get( this );
        if ( listeners == null )
        {
            return;
        }
        listeners.removeListener( listener );
        if ( listeners.getListenerCount( ) == 0 )
        {
            activeListeners.remove( this );
        }
    }

    protected boolean visible = true;
    private static java.util.HashMap visibleListeners = null;

    /**
     * Same pattern as createActiveEvent, bound to the store's visible property.
     */
    public com.drarovan.ramona.core.BoolParameterRef createVisibleEvent()
    {
        assert isAccessAllowed( );
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParameterStore( ).visibleProperty( ));
    }

    @Override
    public boolean isVisible()
    {
        assert isAccessAllowed( );
        return visible;
    }

    public final void setVisible(boolean value)
    {
        assert isAccessAllowed( );
        applyVisible( value );
    }

    protected void applyVisible(boolean value)
    {
        assert isAccessAllowed( );
        changeVisible( value );
    }

    /**
     * Same order as changeActive: equal values are ignored, the check precedes the write, and the
     * hook precedes the listeners.
     */
    protected void changeVisible(boolean value)
    {
        assert isAccessAllowed( );
        if ( value != visible )
        {
            checkCanApplyParameter( getParameterStore( ).visibleProperty( ), this, value );

            boolean old = this.visible;
            this.visible = value;
            onVisibleChanged( old );
            if ( visibleListeners != null )
            {
                ListenerSet listeners = (ListenerSet) visibleListeners.get( this );
                if ( listeners != null )
                {
                    listeners.fireValueChanged( createVisibleEvent(), value, old );
                }
            }
        }
    }

    protected void onVisibleChanged(boolean oldValue)
    {
        assert isAccessAllowed( );
    }

    public void addVisibleListener(ValueListener listener)
    {
        assert Preconditions.check( listener != null );
        assert isAccessAllowed( );
        assert Preconditions.check( !isDisposed( ) );
        if ( visibleListeners == null )
        {
            visibleListeners = new java.util.HashMap();
        }
        ListenerSet listeners;
        listeners = (ListenerSet) visibleListeners.get( this );
        if ( listeners == null )
        {
            listeners = new ListenerSet();
            visibleListeners.put( this, listeners );
        }
        listeners.addListener( listener );
    }

    /**
     * Mirrors removeActiveListener for the visible map.
     */
    public void removeVisibleListener(ValueListener listener)
    {
        assert isAccessAllowed( );
        assert Preconditions.check( visibleListeners != null );
        if ( visibleListeners == null )
        {
            return;
        }
        ListenerSet listeners;
        listeners = (ListenerSet) visibleListeners.get( this );
        if ( listeners == null )
        {
            return;
        }
        listeners.removeListener( listener );
        if ( listeners.getListenerCount( ) == 0 )
        {
            visibleListeners.remove( this );
        }
    }

    /**
     * Starts as DisplayMode.DISPLAY; the change path accepts only non-null values.
     */
    protected DisplayMode displayMode = DisplayMode.DISPLAY;
    private static java.util.HashMap displayModeListeners = null;

    public com.drarovan.ramona.core.ModeEvent createDisplayModeEvent()
    {
        assert isAccessAllowed( );
        return new com.drarovan.ramona.core.ModeEvent(this, getParameterStore( ).displayModeProperty( ));
    }

    @Override
    public DisplayMode getDisplayMode()
    {
        assert isAccessAllowed( );
        return displayMode;
    }

    public final void setDisplayMode(DisplayMode value)
    {
        assert isAccessAllowed( );
        applyDisplayMode( value );
    }

    protected void applyDisplayMode(DisplayMode value)
    {
        assert isAccessAllowed( );
        changeDisplayMode( value );
    }

    /**
     * Compares with equals rather than identity, so an equal but distinct DisplayMode counts as no
     * change. A null value fails the assertion; with assertions off, value.equals throws
     * NullPointerException before anything is stored.
     */
    protected void changeDisplayMode(DisplayMode value)
    {
        assert isAccessAllowed( );
        assert Preconditions.check( value != null );
        if ( !value.equals( displayMode ) )
        {
            checkCanApplyParameter( getParameterStore( ).displayModeProperty( ), this, value );

            DisplayMode old = this.displayMode;
            this.displayMode = value;
            onDisplayModeChanged( old );
            if ( displayModeListeners != null )
            {
                ListenerSet listeners = (ListenerSet) displayModeListeners.get( this );
                if ( listeners != null )
                {
                    listeners.fireValueChanged( createDisplayModeEvent(), value, old );
                }
            }
        }
    }

    protected void onDisplayModeChanged(DisplayMode oldValue)
    {
        assert isAccessAllowed( );
    }

    /**
     * Same lazy creation of map and per-instance set as addActiveListener.
     */
    public void addDisplayModeListener(ValueListener listener)
    {
        assert Preconditions.check( listener != null );
        assert isAccessAllowed( );
        assert Preconditions.check( !isDisposed( ) );
        if ( displayModeListeners == null )
        {
            displayModeListeners = new java.util.HashMap();
        }
        ListenerSet listeners;
        listeners = (ListenerSet) displayModeListeners.get( this );
        if ( listeners == null )
        {
            listeners = new ListenerSet();
            displayModeListeners.put( this, listeners );
        }
        listeners.addListener( listener );
    }

    public void removeDisplayModeListener(ValueListener listener)
    {
        assert isAccessAllowed( );
        assert Preconditions.check( displayModeListeners != null );
        if ( displayModeListeners == null )
        {
            return;
        }
        ListenerSet listeners;
        listeners = (ListenerSet) displayModeListeners.get( this );
        if ( listeners == null )
        {
            return;
        }
        listeners.removeListener( listener );
        if ( listeners.getListenerCount( ) == 0 )
        {
            displayModeListeners.remove( this );
        }
    }

    protected Color2 unit = Color2.DEFAULT;
    private static java.util.HashMap unitListeners = null;

    /**
     * Unlike the other create methods, this one overrides an interface method; it builds a
     * ModeEvent bound to the store's unit property.
     */
    @Override
    public com.drarovan.ramona.core.ModeEvent createUnitEvent()
    {
        assert isAccessAllowed( );
        return new com.drarovan.ramona.core.ModeEvent(this, getParameterStore( ).unitProperty( ));
    }

    @Override
    public Color2 getUnit()
    {
        assert isAccessAllowed( );
        return unit;
    }

    public final void setUnit(Color2 value)
    {
        assert isAccessAllowed( );
        applyUnit( value );
    }

    protected void applyUnit(Color2 value)
    {
        assert isAccessAllowed( );
        changeUnit( value );
    }

    /**
     * Same null rule and equals comparison as changeDisplayMode, then the check, write,
     * onUnitChanged hook and listener notification in that order.
     */
    protected void changeUnit(Color2 value)
    {
        assert isAccessAllowed( );
        assert Preconditions.check( value != null );
        if ( !value.equals( unit ) )
        {
            checkCanApplyParameter( getParameterStore( ).unitProperty( ), this, value );

            Color2 old = this.unit;
            this.unit = value;
            onUnitChanged( old );
            if ( unitListeners != null )
            {
                ListenerSet listeners = (ListenerSet) unitListeners.get( this );
                if ( listeners != null )
                {
                    listeners.fireValueChanged( createUnitEvent(), value, old );
                }
            }
        }
    }

    protected void onUnitChanged(Color2 oldValue)
    {
        assert isAccessAllowed( );
    }

    public void addUnitListener(ValueListener listener)
    {
        assert Preconditions.check( listener != null );
        assert isAccessAllowed( );
        assert Preconditions.check( !isDisposed( ) );
        if ( unitListeners == null )
        {
            unitListeners = new java.util.HashMap();
        }
        ListenerSet listeners;
        listeners = (ListenerSet) unitListeners.get( this );
        if ( listeners == null )
        {
            listeners = new ListenerSet();
            unitListeners.put( this, listeners );
        }
        listeners.addListener( listener );
    }

    /**
     * Mirrors removeActiveListener, dropping the instance's entry once its set is empty.
     */
    public void removeUnitListener(ValueListener listener)
    {
        assert isAccessAllowed( );
        assert Preconditions.check( unitListeners != null );
        if ( unitListeners == null )
        {
            return;
        }
        ListenerSet listeners;
        listeners = (ListenerSet) unitListeners.get( this );
        if ( listeners == null )
        {
            return;
        }
        listeners.removeListener( listener );
        if ( listeners.getListenerCount( ) == 0 )
        {
            unitListeners.remove( this );
        }
    }

    protected boolean enabled = true;
    private static java.util.HashMap enabledListeners = null;

    public com.drarovan.ramona.core.BoolParameterRef createEnabledEvent()
    {
        assert isAccessAllowed( );
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParameterStore( ).enabledProperty( ));
    }

    @Override
    public boolean isEnabled()
    {
        assert isAccessAllowed( );
        return enabled;
    }

    public final void setEnabled(boolean value)
    {
        assert isAccessAllowed( );
        applyEnabled( value );
    }

    protected void applyEnabled(boolean value)
    {
        assert isAccessAllowed( );
        changeEnabled( value );
    }

    /**
     * Same sequence as changeActive, applied to the enabled flag.
     */
    protected void changeEnabled(boolean value)
    {
        assert isAccessAllowed( );
        if ( value != enabled )
        {
            checkCanApplyParameter( getParameterStore( ).enabledProperty( ),
                this, value );

            boolean old = this.enabled;
            this.enabled = value;
            onEnabledChanged( old );
            if ( enabledListeners != null )
            {
                ListenerSet listeners = (ListenerSet) enabledListeners.get( this );
                if ( listeners != null )
                {
                    listeners.fireValueChanged( createEnabledEvent(), value, old );
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue)
    {
        assert isAccessAllowed( );
    }

    /**
     * Same lazy creation of map and per-instance set as addActiveListener.
     */
    public void addEnabledListener(ValueListener listener)
    {
        assert Preconditions.check( listener != null );
        assert isAccessAllowed( );
        assert Preconditions.check( !isDisposed( ) );
        if ( enabledListeners == null )
        {
            enabledListeners = new java.util.HashMap();
        }
        ListenerSet listeners;
        listeners = (ListenerSet) enabledListeners.get( this );
        if ( listeners == null )
        {
            listeners = new ListenerSet();
            enabledListeners.put( this, listeners );
        }
        listeners.addListener( listener );
    }

    public void removeEnabledListener(ValueListener listener)
    {
        assert isAccessAllowed( );
        assert Preconditions.check( enabledListeners != null );
        if ( enabledListeners == null )
        {
            return;
        }
        ListenerSet listeners;
        listeners = (ListenerSet) enabledListeners.get( this );
        if ( listeners == null )
        {
            return;
        }
        listeners.removeListener( listener );
        if ( listeners.getListenerCount( ) == 0 )
        {
            enabledListeners.remove( this );
        }
    }

    protected boolean writable = true;
    private static java.util.HashMap writableListeners = null;

    public com.drarovan.ramona.core.BoolParameterRef createWritableEvent()
    {
        assert isAccessAllowed( );
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParameterStore( ).writableProperty( ));
    }

    @Override
    public boolean isWritable()
    {
        assert isAccessAllowed( );
        return writable;
    }

    public final void setWritable(boolean value)
    {
        assert isAccessAllowed( );
        applyWritable( value );
    }

    protected void applyWritable(boolean value)
    {
        assert isAccessAllowed( );
        changeWritable( value );
    }

    /**
     * Same sequence as changeActive, applied to the writable flag.
     */
    protected void changeWritable(boolean value)
    {
        assert isAccessAllowed( );
        if ( value != writable )
        {
            checkCanApplyParameter( getParameterStore( ).writableProperty( ), this,
                value );

            boolean old = this.writable;
            this.writable = value;
            onWritableChanged( old );
            if ( writableListeners != null )
            {
                ListenerSet listeners = (ListenerSet) writableListeners.get( this );
                if ( listeners != null )
                {
                    listeners.fireValueChanged( createWritableEvent(), value, old );
                }
            }
        }
    }

    protected void onWritableChanged(boolean oldValue)
    {
        assert isAccessAllowed( );
    }

    public void addWritableListener(ValueListener listener)
    {
        assert Preconditions.check( listener != null );
        assert isAccessAllowed( );
        assert Preconditions.check( !isDisposed( ) );
        if ( writableListeners == null )
        {
            writableListeners = new java.util.HashMap();
        }
        ListenerSet listeners;
        listeners = (ListenerSet) writableListeners.get( this );
        if ( listeners == null )
        {
            listeners = new ListenerSet();
            writableListeners.put( this, listeners );
        }
        listeners.addListener( listener );
    }

    /**
     * Mirrors removeActiveListener, dropping the instance's entry once its set is empty.
     */
    public void removeWritableListener(ValueListener listener)
    {
        assert isAccessAllowed( );
        assert Preconditions.check( writableListeners != null );
        if ( writableListeners == null )
        {
            return;
        }
        ListenerSet listeners;
        listeners = (ListenerSet) writableListeners.get( this );
        if ( listeners == null )
        {
            return;
        }
        listeners.removeListener( listener );
        if ( listeners.getListenerCount( ) == 0 )
        {
            writableListeners.remove( this );
        }
    }

    /**
     * getModeValue, createContext and getParameterSource return this same store, so all four
     * return one shared object.
     */
    @Override
    public ParameterType getParameterType()
    {
        return getParameterStore( );
    }

    @Override
    public com.drarovan.ramona.core.Container duplicateContainer()
    {
        return duplicate( );
    }

    @Override
    public ModeValue getModeValue()
    {
        return getParameterStore( );
    }

    /**
     * getSnapshot, getHandle, getNode, duplicateContainer and clone all call duplicate, so each
     * call returns a new deep copy rather than this instance.
     */
    @Override
    public SettingSnapshot getSnapshot()
    {
        return duplicate( );
    }

    @Override
    public ContextProvider createContext()
    {
        return getParameterStore( );
    }

    @Override
    public Handle getHandle()
    {
        return duplicate( );
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getNode()
    {
        return duplicate( );
    }

    @Override
    public ParameterSource getParameterSource()
    {
        return getParameterStore( );
    }

    /**
     * Returns a deep copy from duplicate instead of calling Object.clone, so no
     * CloneNotSupportedException arises.
     */
    @Override
    public Object clone()
    {
        return duplicate();
    }
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * Base class for settings that can be enabled / disabled and armed / disarmed.
 * 
 * Listeners for both states are kept in shared static maps keyed by the
 * setting, so settings without listeners carry no listener storage.
 */
public abstract class Setting extends Node3 implements ValueSource {
    
    protected Setting() {
    }
    
    protected final void initialize() {
    }


    private static HashMap enabledListeners;

    /**
     * New settings start enabled; applyEnabled(true) on a fresh setting is therefore a no-op.
     */
    protected boolean enabled = true;

    private static HashMap armedListeners;

    /**
     * New settings start armed; applyArmed(true) on a fresh setting is therefore a no-op.
     */
    protected boolean armed = true;


    /**
     * Disposes of this setting.
     * 
     * Calls the super method as well.
     */
    @Override
    public void dispose() {
        // Entries in the static listener maps are keyed by this setting, so they must be removed
        // here; otherwise the shared maps would keep a disposed setting reachable and keep its
        // listeners.
        assert Assertions3.isTrue(!isDisposed());
        
        if( enabledListeners!=null )
            enabledListeners.remove(this);
        
        if( armedListeners!=null)
            armedListeners.remove(this);
        
        super.dispose();
    }

    public ParamSetting duplicate() {
        // The cast requires the runtime type to be a ParamSetting; any other subclass fails here
        // with a ClassCastException.
        return (ParamSetting) new ParameterCopier().copyCore((ParamSetting) this);
    }

    /**
     * Every context accessor below delegates here, so overriding this one method changes them all
     * together.
     */
    public ContextType getTimeContext() {
        return ContextType.TIME;
    }

    /**
     * Returns a reference to the enabled state of this setting.
     * 
     * @return a reference to the enabled state of this setting
     */
    public BoolParameterRef getEnabledSetting() {
        assert isAccessAllowed();
        
        // A new reference object is built on every call, so callers should not compare references
        // by identity.
        return new BoolParameterRef(this, getTimeContext().getEnabledParameter());
    }

    /**
     * @return true if this setting is enabled
     */
    public boolean isEnabled() {
        assert isAccessAllowed();
        
        return enabled;
    }

    /**
     * Enables or disables this setting.
     * 
     * @param enabled
     *            enabled state
     */
    public void setEnabled(boolean enabled) {
        assert isAccessAllowed();
        
        applyEnabled(enabled);
    }

    /**
     * Applies a change to the enabled state of this setting and notifies
     * the enabled listeners.
     * 
     * @param enabled
     *            enabled state
     */
    protected void applyEnabled(boolean enabled) {
        assert isAccessAllowed();
        
        // Setting the current value again does nothing, so notifyChange, the hook and listeners
        // only run on a real transition.
        if (enabled != this.enabled) {
            // The change is reported before the field is written, so anything reading this setting
            // during notifyChange still sees the old value.
            notifyChange(getTimeContext().getEnabledParameter(), this, enabled);

            boolean previousEnabled = this.enabled;
            
            this.enabled = enabled;
            
            // The hook runs after the field is updated but before listeners fire, so subclasses
            // can adjust state that listeners will then observe.
            onEnabledChanged(previousEnabled);

            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getEnabledSetting(), enabled, previousEnabled);
            }
        }
    }

    /**
     * Responds to changes to the enabled state of this setting.
     * 
     * This method is called only when the enabled state actually has changed.
     * 
     * @param enabled
     *            the previous enabled state
     */
    protected void onEnabledChanged(boolean enabled) {
        assert isAccessAllowed();
    }

    /**
     * Adds an enabled listener.
     * 
     * @param listener
     *            the listener to add
     */
    public void addEnabledListener(ValueListener listener) {
        assert Assertions3.isTrue(listener != null);
        assert isAccessAllowed();
        assert Assertions3.isTrue(!isDisposed());

        // The map is created lazily on the first listener of any setting and then shared by all
        // settings.
        if (enabledListeners == null)
            enabledListeners = new HashMap();

        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if(listeners==null) {
        	listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener) {
        assert isAccessAllowed();
        // Removing before any listener was ever added is treated as a caller error when assertions
        // are on, and silently ignored when they are off.
        assert Assertions3.isTrue(enabledListeners != null);

        if (enabledListeners == null)
            return;

        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners != null) {
            listeners.removeListener(listener);
            // The entry is dropped once empty so settings without listeners hold no map entry.
            if (listeners.getListenerCount() == 0)
                enabledListeners.remove(this);
        }
    }

    /**
     * Returns a reference to the armed state of this setting.
     * 
     * @return a reference to the armed state of this setting
     */
    public BoolParameterRef getArmedSetting() {
        assert isAccessAllowed();
        
        return new BoolParameterRef(this, getTimeContext().getArmedParameter());
    }

    /**
     * @return whether this setting is armed
     */
    public boolean isArmed() {
        assert isAccessAllowed();
        
        return armed;
    }

    /**
     * Arms or disarms this setting.
     * 
     * @param armed
     *            whether this setting is armed
     */
    public void setArmed(boolean armed) {
        assert isAccessAllowed();
        
        applyArmed(armed);
    }

    /**
     * Applies a change to the armed state of this setting and notifies
     * the armed listeners.
     * 
     * @param armed
     *            whether this setting is armed
     */
    protected void applyArmed(boolean armed) {
        assert isAccessAllowed();
        
        if (armed != this.armed) {
            // Same order as applyEnabled: report, store, hook, then listeners, and only on a real
            // transition.
            notifyChange(getTimeContext().getArmedParameter(), this, armed);

            boolean previousArmed = this.armed;
            
            this.armed = armed;
            
            onArmedChanged(previousArmed);

            if (armedListeners != null) {
                ListenerSet listeners = (ListenerSet) armedListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getArmedSetting(), armed, previousArmed);
            }
        }
    }

    /**
     * Responds to changes to the armed state of this setting.
     * 
     * @param armed
     *            the previous armed state
     */
    protected void onArmedChanged(boolean armed) {
        assert isAccessAllowed();
    }

    /**
     * Adds an armed listener.
     * 
     * @param listener
     *            the listener to add
     */
    public void addArmedListener(ValueListener listener) {
        assert Assertions3.isTrue(listener != null);
        assert isAccessAllowed();
        assert Assertions3.isTrue(!isDisposed());

        // The map is created lazily on the first listener of any setting and then shared by all
        // settings.
        if (armedListeners == null)
            armedListeners = new HashMap();

        ListenerSet listeners = (ListenerSet) armedListeners.get(this);
        if(listeners==null) {
        	listeners = new ListenerSet();
            armedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }

    public void removeArmedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions3.isTrue(armedListeners != null);

        if (armedListeners == null)
            return;

        ListenerSet listeners = (ListenerSet) armedListeners.get(this);
        if (listeners != null) {
            listeners.removeListener(listener);
            // The entry is dropped once empty so settings without listeners hold no map entry.
            if (listeners.getListenerCount() == 0)
                armedListeners.remove(this);
        }
    }

    @Override
    public ContextKind getContextKind() {
        return getTimeContext();
    }

    @Override
    public Container duplicateContainer() {
        return duplicate();
    }

    @Override
    public ParameterContext getParameterContext() {
        return getTimeContext();
    }

    @Override
    public Node3 duplicateNode() {
        return duplicate();
    }

    @Override
    public AbstractNode duplicateAbstractNode() {
        return duplicate();
    }

    @Override
    public NodeContext getNodeContext() {
        return getTimeContext();
    }

    /**
     * Cloning goes through the parameter copier rather than Object.clone, so it matches every
     * other duplicate method here.
     */
    @Override
    public Object clone() {
        return duplicate();
    }

}

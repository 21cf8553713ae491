/*
 * Keeps a node's name, label and three flags (visible, enabled, expanded), and tells registered
 * listeners when one of them changes. Each public or protected setter calls its apply method. The
 * apply method returns early when the value is unchanged; otherwise it stores the new value, runs
 * the overridable on...Changed hook with the old value, and then fires the listener set for this
 * instance. Listener sets live in five static maps shared by all instances and keyed by the
 * instance, each map created on first add. Emptied sets are dropped, and dispose drops all of this
 * instance's entries. Parent, container and owner lookups all go through the abstract getOwner.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;

/**
 * Abstract base class for settings with name and label.
 * 
 */
public abstract class AbstractSetting2 extends AbstractNode
implements Configurable
{
    // Listener sets per instance, created on demand
    private static HashMap nameListeners;
    private static HashMap labelListeners;
    private static HashMap visibleListeners;
    private static HashMap enabledListeners;
    private static HashMap expandedListeners;
    /**
     * Name and label start as empty strings, so a first setName or setLabel with a non-empty
     * string counts as a change and fires; the three flags start false.
     */
    protected String name = "";
    protected String label = "";
    protected boolean visible = false;
    protected boolean enabled = false;
    protected boolean expanded = false;
    
    protected AbstractSetting2()
    {
    }
    
    /**
     * Initializes this setting.
     */
    protected final void init(String name, String label, boolean visible, boolean expanded)
    {
        // Assigns fields directly instead of going through the apply methods, so no hook runs, no
        // listener is told, and no null check is made on name or label.
        this.name = name;
        this.label = label;
        // The visible argument is stored into visible here, so enabled keeps its current value and
        // visible takes the visible argument.
        this.visible = visible;
        this.expanded = expanded;
    }
    
    @Override
    public void dispose()
    {
        // The assertion rejects a second dispose; with assertions off, a repeat call finds nothing
        // to remove in the maps before calling super.dispose again.
        assert Assertions.checkVersion(!isDisposed());
        // Removing this instance's entry from every shared map lets its listener sets be released
        // along with it; a map that was never created is skipped.
        if(nameListeners != null)
            nameListeners.remove(this);
        if(labelListeners != null)
            labelListeners.remove(this);
        if(visibleListeners != null)
            visibleListeners.remove(this);
        if(enabledListeners != null)
            enabledListeners.remove(this);
        if(expandedListeners != null)
            expandedListeners.remove(this);
        super.dispose();
    }
    
    public NameView nameParameter()
    {
        assert isAccessible();
        // Builds a new view on every call, pairing this setting with the name definition from
        // getSettings; applyName passes one to listeners as the changed parameter.
        return new NameView(this, getSettings().nameDefinition());
    }

    public String getName()
    {
        assert isAccessible();
        return name;
    }

    public void setName(String name)
    {
        assert isAccessible();
        applyName(name);        
    }

    /**
     * Applies a new name.
     * 
     * @param name The new name.
     */
    protected void applyName(String name)
    {
        assert isAccessible();
        assert Assertions.checkVersion(name != null);
        // Equal strings return with no side effects, e.g. setName("a") when name is already "a"
        // calls no hook and fires nothing. A null argument fails the assertion, or throws
        // NullPointerException at equals when assertions are off.
        if(!name.equals(this.name))
        {
            String oldName = this.name;
            this.name = name;
            // The hook runs after the field is updated and before listeners fire, so an override
            // reads the new name from the field and gets the old one as its argument. Example:
            // renaming "a" to "b" calls onNameChanged("a"), then listeners get the view, "b" and
            // "a".
            onNameChanged(oldName);
            // No map, or no set for this instance, means nobody is listening, so no view is built.
            if(nameListeners != null)
            {
                ListenerSet listeners = (ListenerSet)nameListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(nameParameter(), name, oldName);
            }
        }
    }
    
    /**
     * Called when the name has changed.
     * 
     * @param oldName The old name.
     */
    protected void onNameChanged(String oldName)
    {
        // The default does nothing beyond the access check; subclasses override it to react before
        // listeners are told.
        assert isAccessible();
    }
    
    public void addNameListener(ValueListener listener)
    {
        assert Assertions.checkVersion(listener != null);
        assert isAccessible();
        assert Assertions.checkVersion(!isDisposed());
        // The shared map is created lazily on the first listener added by any instance, then this
        // instance's set is created on its own first listener.
        if(nameListeners == null)
            nameListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)nameListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeNameListener(ValueListener listener)
    {
        assert isAccessible();
        // Asserts that a listener was added at some point; with assertions off, removing from an
        // absent map or set is a quiet no-op.
        assert Assertions.checkVersion(nameListeners != null);
        if(nameListeners != null)
        {
            ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // A set that becomes empty is removed from the map, so the map only holds
                // instances that still have listeners.
                if(listeners.getListenerCount() == 0)
                    nameListeners.remove(this);
            }
        }
    }
    
    public NameView labelParameter()
    {
        assert isAccessible();
        return new NameView(this, getSettings().labelDefinition());
    }
    
    public String getLabel()
    {
        assert isAccessible();
        return label;
    }

    public void setLabel(String label)
    {
        assert isAccessible();
        applyLabel(label);        
    }

    /**
     * Applies a new label.
     * 
     * @param label The new label.
     */
    protected void applyLabel(String label)
    {
        assert isAccessible();
        assert Assertions.checkVersion(label != null);
        // Same pattern as applyName: an unchanged label returns early, otherwise the field, the
        // onLabelChanged hook and the labelParameter view to listeners follow in that order.
        if(!label.equals(this.label))
        {
            String oldLabel = this.label;
            this.label = label;
            onLabelChanged(oldLabel);
            if(labelListeners != null)
            {
                ListenerSet listeners = (ListenerSet)labelListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(labelParameter(), label, oldLabel);
            }
        }
    }
    
    /**
     * Called when the label has changed.
     * 
     * @param oldLabel The old label.
     */
    protected void onLabelChanged(String oldLabel)
    {
        assert isAccessible();
    }
    
    public void addLabelListener(ValueListener listener)
    {
        assert Assertions.checkVersion(listener != null);
        assert isAccessible();
        assert Assertions.checkVersion(!isDisposed());
        // Same lazy map and per-instance set creation as addNameListener, keyed into
        // labelListeners.
        if(labelListeners == null)
            labelListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)labelListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeLabelListener(ValueListener listener)
    {
        assert isAccessible();
        assert Assertions.checkVersion(labelListeners != null);
        if(labelListeners != null)
        {
            ListenerSet listeners = (ListenerSet)labelListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // As with names, an emptied label set is dropped from the shared map.
                if(listeners.getListenerCount() == 0)
                    labelListeners.remove(this);
            }
        }
    }
    
    public BoolParameterRef visibleParameter()
    {
        assert isAccessible();
        // Visibility, enabled and expanded state use BoolParameterRef rather than NameView, each
        // built from the matching definition in getSettings.
        return new BoolParameterRef(this, getSettings().visibleDefinition());
    }
    
    public boolean isVisible()
    {
        assert isAccessible();
        return visible;
    }

    /**
     * Unlike setEnabled and setExpanded, this setter is protected, so only subclasses and code in
     * the same package can change visibility.
     */
    protected void setVisible(boolean isVisible)
    {
        assert isAccessible();
        applyVisible(isVisible);
    }

    /**
     * Applies a visibility.
     * 
     * @param isVisible The new visibility.
     */
    protected void applyVisible(boolean isVisible)
    {
        assert isAccessible();
        // Only a real flip runs the hook and fires, so the new and old values passed to listeners
        // are always opposites, e.g. true then false.
        if(isVisible != this.visible)
        {
            boolean oldVisible = this.visible;
            this.visible = isVisible;
            onVisibleChanged(oldVisible);
            if(visibleListeners != null)
            {
                ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(visibleParameter(), isVisible, oldVisible);
            }
        }
    }
    
    /**
     * Called when the visibility has changed.
     * 
     * @param oldVisible The old visibility.
     */
    protected void onVisibleChanged(boolean oldVisible)
    {
        assert isAccessible();
    }
    
    public void addVisibleListener(ValueListener listener)
    {
        assert Assertions.checkVersion(listener != null);
        assert isAccessible();
        assert Assertions.checkVersion(!isDisposed());
        // Same lazy creation as the other add methods, keyed into visibleListeners.
        if(visibleListeners == null)
            visibleListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeVisibleListener(ValueListener listener)
    {
        assert isAccessible();
        assert Assertions.checkVersion(visibleListeners != null);
        if(visibleListeners != null)
        {
            ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied visibility set is removed, as with names and labels.
                if(listeners.getListenerCount() == 0)
                    visibleListeners.remove(this);
            }
        }
    }
    
    public BoolParameterRef enabledParameter()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getSettings().enabledDefinition());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled()
    {
        assert isAccessible();
        return enabled;
    }

    /**
     * {@inheritDoc}
     */
    public void setEnabled(boolean isEnabled)
    {
        assert isAccessible();
        applyEnabled(isEnabled);
    }

    /**
     * Applies the enabled state.
     * 
     * @param isEnabled The new enabled state.
     */
    protected void applyEnabled(boolean isEnabled)
    {
        assert isAccessible();        
        // Same early return on an unchanged flag; on a flip, onEnabledChanged sees the old value
        // after the field already holds the new one.
        if(isEnabled != this.enabled)
        {
            boolean oldEnabled = this.enabled;
            this.enabled = isEnabled;
            onEnabledChanged(oldEnabled);
            if(enabledListeners != null)
            {
                ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(enabledParameter(), isEnabled, oldEnabled);
            }
        }
    }
    
    /**
     * Called when the enabled state has changed.
     * 
     * @param oldEnabled The old state.
     */
    protected void onEnabledChanged(boolean oldEnabled)
    {
        assert isAccessible();
    }
    
    public void addEnabledListener(ValueListener listener)
    {
        assert Assertions.checkVersion(listener != null);
        assert isAccessible();
        assert Assertions.checkVersion(!isDisposed());
        // Same lazy creation, keyed into enabledListeners.
        if(enabledListeners == null)
            enabledListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeEnabledListener(ValueListener listener)
    {
        assert isAccessible();
        assert Assertions.checkVersion(enabledListeners != null);
        if(enabledListeners != null)
        {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied enabled set is dropped from its map.
                if(listeners.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }
    
    public BoolParameterRef expandedParameter()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getSettings().expandedDefinition());
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isExpanded()
    {
        assert isAccessible();
        return expanded;
    }

    /**
     * {@inheritDoc}
     */
    public void setExpanded(boolean isExpanded)
    {
        assert isAccessible();
        applyExpanded(isExpanded);
    }

    /**
     * Applies the expanded state.
     * 
     * @param isExpanded The new expanded state.
     */
    protected void applyExpanded(boolean isExpanded)
    {
        assert isAccessible();        
        // Same sequence for the expanded flag: compare, store, call onExpandedChanged with the old
        // value, then fire with the expandedParameter view.
        if(isExpanded != this.expanded)
        {
            boolean oldExpanded = this.expanded;
            this.expanded = isExpanded;
            onExpandedChanged(oldExpanded);
            if(expandedListeners != null)
            {
                ListenerSet listeners = (ListenerSet)expandedListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(expandedParameter(), isExpanded, oldExpanded);
            }
        }
    }
    
    /**
     * Called when the expanded state has changed.
     * 
     * @param oldExpanded The old state.
     */
    protected void onExpandedChanged(boolean oldExpanded)
    {
        assert isAccessible();
    }
    
    public void addExpandedListener(ValueListener listener)
    {
        assert Assertions.checkVersion(listener != null);
        assert isAccessible();
        assert Assertions.checkVersion(!isDisposed());
        // Same lazy creation, keyed into expandedListeners.
        if(expandedListeners == null)
            expandedListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)expandedListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            expandedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeExpandedListener(ValueListener listener)
    {
        assert isAccessible();
        assert Assertions.checkVersion(expandedListeners != null);
        if(expandedListeners != null)
        {
            ListenerSet listeners = (ListenerSet)expandedListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied expanded set is dropped from its map.
                if(listeners.getListenerCount() == 0)
                    expandedListeners.remove(this);
            }
        }
    }
    
    /**
     * Each subclass supplies the owner; getParentNode, getContainer and clone all return it.
     */
    public abstract PropertyOwner getOwner();
    
    public ParameterContainer2 getSettings()
    {
        throw new IllegalStateException();
    }

    @Override
    public AbstractNode getParentNode()
    {
        // Casts the owner, so an owner that is not an AbstractNode throws ClassCastException here.
        return (AbstractNode) getOwner();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ParameterType9 getParameterType()
    {
        // The parameter-type and parameter-source lookups both return the same getSettings object.
        return getSettings();
    }

    /**
     * {@inheritDoc}
     */
    public Container getContainer()
    {
        // Returned without a cast, so PropertyOwner must be assignable to Container.
        return getOwner();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ParameterSource3 getParameterSource()
    {
        return getSettings();
    }

    @Override
    public Object clone()
    {
        return getOwner();
    }
}

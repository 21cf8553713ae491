/*
 * Holds a parameter's observable state (value, selection, display mode, enabled flag and name) and
 * tells listeners when any of it changes. Each public setter hands off to a protected update
 * method that compares old and new, stores the new value, calls an overridable onXChanged hook and
 * then fires an event built by the matching createXEvent from property objects of
 * getValueSource(). Value listeners sit in one ListenerSet per instance, while selection, display
 * mode, enabled and name listeners sit in class-wide maps keyed by the instance, and dispose()
 * clears this instance's entries. Subclasses supply getPeer(), and the interface accessors at the
 * end forward to either the peer or the value source.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractParameter34 extends Component implements ParameterHolder3
{
    /**
     * Read by getValue and replaced only through updateValue, which is where change events come
     * from.
     */
    protected Object value;
    // Listener sets per instance, created on demand.
    private static HashMap selectionNotifiers;
    protected Object selection;
    private static HashMap displayModeNotifiers;
    protected DisplayMode displayMode;
    private static HashMap enabledNotifiers;
    protected boolean enabled;
    private static HashMap nameNotifiers;
    protected String name;

    /**
     * Starts disabled, with an empty name and ICONS_AND_TEXT, and with null value and selection,
     * so the first setter call with a non-null value counts as a change.
     */
    protected AbstractParameter34()
    {
        valueNotifier = null;
        value = null;
        selection = null;
        displayMode = DisplayMode.ICONS_AND_TEXT;
        enabled = false;
        name = "";
    }

    /**
     * Final and empty, so subclasses cannot hang work on this call.
     */
    protected final void initialize()
    {
    }

    @Override
    public void dispose()
    {
        // The maps are created only when a first listener is added, so each may still be null
        // here; removing this instance's entries before super.dispose() keeps the class-wide maps
        // from holding on to a disposed instance and its listeners.
        assert Preconditions2.check(!isDisposed());
        if (selectionNotifiers != null)
            selectionNotifiers.remove(this);
        if (displayModeNotifiers != null)
            displayModeNotifiers.remove(this);
        if (enabledNotifiers != null)
            enabledNotifiers.remove(this);
        if (nameNotifiers != null)
            nameNotifiers.remove(this);
        super.dispose();
    }

    public abstract Parameter34 getPeer();

    public ParameterDescriptor6 getValueSource()
    {
        // In this class every create*Event call, and getSource, getContext, getDefinition and
        // getState, end in this IllegalStateException unless a subclass overrides it.
        throw new IllegalStateException();
    }

    public com.drarovan.ramona.core.ObjectValueEvent createValueEvent()
    {
        // The event names this instance as its source and the value property of the value source
        // as the property that changed.
        assert isValid();
        return new com.drarovan.ramona.core.ObjectValueEvent(this, getValueSource().getValueProperty());
    }

    public Object getValue()
    {
        assert isValid();
        return value;
    }

    public void setValue(final Object newValue)
    {
        assert isValid();

        // A bound "selected_choice" setting takes the value instead of this parameter
        final BoolSetting q = findSetting("selected_choice");
        if (q != null)
        {
            // If the setting exists but is not settable, the new value is dropped: this.value
            // stays as it was and no hook or event runs.
            if (q.isSettable()) q.setValue(newValue);
        }
        else
        {
            updateValue(newValue);
        }
    }

    protected void updateValue(final Object value)
    {
        assert isValid();
        // Worked cases: "a" to "a" does nothing; "a" to null passes because "a".equals(null) is
        // false, so listeners get old "a" and new null; null to null does nothing.
        if ((this.value == null && value != null) || (this.value != null && !this.value.equals(value)))
        {
            final Object oldValue = this.value;
            // The field is assigned before the hook and the event, so both see the new value
            // through getValue while the old one arrives as an argument.
            this.value = value;
            onValueChanged(oldValue);

            // The event, and with it the call to getValueSource, is built only when a value
            // listener has been registered.
            if (valueNotifier != null)
            {
                final com.drarovan.ramona.core.ObjectValueEvent event = createValueEvent();
                valueNotifier.fireValueChanged(event, value, oldValue);
            }
        }
    }

    /**
     * Runs after the field holds the new value and before any listener is told; receives the
     * previous value.
     */
    protected void onValueChanged(final Object oldValue)
    {
        assert isValid();
    }

    public void addValueListener(final ValueListener parameterListener)
    {
        assert Preconditions2.check(parameterListener != null);
        assert isValid();
        assert Preconditions2.check(!isDisposed());

        if (valueNotifier == null)
        {
            valueNotifier = new ListenerSet();
        }
        valueNotifier.addListener(parameterListener);
    }

    public void removeValueListener(final ValueListener parameterListener)
    {
        assert isValid();
        // The assertion demands an earlier add; with assertions off, the null check turns the call
        // into a no-op. Unlike the map-based sets, this ListenerSet is kept even when it becomes
        // empty.
        assert Preconditions2.check(valueNotifier != null);

        if (valueNotifier != null)
        {
            valueNotifier.removeListener(parameterListener);
        }
    }

    public com.drarovan.ramona.core.ObjectValueEvent createSelectionEvent()
    {
        assert isValid();
        return new com.drarovan.ramona.core.ObjectValueEvent(this, getValueSource().getSelectionProperty());
    }

    public void setSelection(final Object newSelection)
    {
        assert isValid();
        changeSelection(newSelection);
    }

    protected void changeSelection(final Object newSelection)
    {
        assert isValid();
        // Same change rule as updateValue; && binds tighter than ||, so this reads as (null to
        // non-null) or (non-null and not equal).
        if (selection == null && newSelection != null || selection != null && !selection.equals(newSelection))
        {
            final Object oldSelection = selection;
            selection = newSelection;
            onSelectionChanged(oldSelection);
            if (selectionNotifiers != null)
            {
                // Looked up by this, so the map entry depends on the instance's equals and
                // hashCode.
                final ListenerSet listeners = (ListenerSet) selectionNotifiers.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(createSelectionEvent(), newSelection, oldSelection);
                }
            }
        }
    }

    protected void onSelectionChanged(final Object oldSelection)
    {
        assert isValid();
    }

    public void addSelectionListener(final ValueListener selectionListener)
    {
        assert Preconditions2.check(selectionListener != null);
        assert isValid();
        assert Preconditions2.check(!isDisposed());

        // The map is static: the first instance to add a listener creates it, and all instances
        // share it from then on.
        if (selectionNotifiers == null)
            selectionNotifiers = new HashMap();
        ListenerSet listeners = (ListenerSet) selectionNotifiers.get(this);

        if (listeners == null)
        {
            listeners = new ListenerSet();
            selectionNotifiers.put(this, listeners);
        }
        listeners.addListener(selectionListener);
    }

    public void removeSelectionListener(final ValueListener selectionListener)
    {
        assert isValid();
        // This only proves that some instance once added a selection listener, not necessarily
        // this one.
        assert Preconditions2.check(selectionNotifiers != null);
        if (selectionNotifiers != null)
        {
            final ListenerSet listeners = (ListenerSet) selectionNotifiers.get(this);

            if (listeners != null)
            {
                listeners.removeListener(selectionListener);
                // Dropping the empty entry stops the shared map from holding instances that have
                // no listeners; a later add creates a fresh set.
                if (listeners.getListenerCount() == 0) selectionNotifiers.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.EnumValueEvent createDisplayModeEvent()
    {
        assert isValid();
        return new com.drarovan.ramona.core.EnumValueEvent(this, getValueSource().getDisplayModeProperty());
    }

    public DisplayMode getDisplayMode()
    {
        assert isValid();
        return displayMode;
    }

    public void setDisplayMode(final DisplayMode displayMode)
    {
        assert isValid();
        updateDisplayMode(displayMode);
    }

    protected void updateDisplayMode(final DisplayMode displayMode)
    {
        assert isValid();
        // Null is refused only by the assertion; with assertions off, a null mode reaches
        // displayMode.equals and throws NullPointerException.
        assert displayMode != null;
        if (!displayMode.equals(this.displayMode))
        {
            final DisplayMode oldDisplayMode = this.displayMode;
            this.displayMode = displayMode;
            onDisplayModeChanged(oldDisplayMode);

            if (displayModeNotifiers != null)
            {
                final ListenerSet listeners = (ListenerSet) displayModeNotifiers.get(this);
                if (listeners != null)
                {
                    // Listeners receive the new mode first and the old one second, matching the
                    // order used for value and selection.
                    listeners.fireValueChanged(createDisplayModeEvent(), displayMode, oldDisplayMode);
                }
            }
        }
    }

    protected void onDisplayModeChanged(final DisplayMode displayMode)
    {
        assert isValid();
    }

    public void addDisplayModeListener(final ValueListener displayModeListener)
    {
        assert Preconditions2.check(displayModeListener != null);
        assert isValid();
        assert Preconditions2.check(!isDisposed());

        // Created lazily and shared across instances, exactly as for selection listeners.
        if (displayModeNotifiers == null)
            displayModeNotifiers = new HashMap();
        ListenerSet listeners = (ListenerSet) displayModeNotifiers.get(this);

        if (listeners == null)
        {
            listeners = new ListenerSet();
            displayModeNotifiers.put(this, listeners);
        }
        listeners.addListener(displayModeListener);
    }

    public void removeDisplayModeListener(final ValueListener displayModeListener)
    {
        assert isValid();
        assert Preconditions2.check(displayModeNotifiers != null);
        if (displayModeNotifiers != null)
        {
            final ListenerSet listeners = (ListenerSet) displayModeNotifiers.get(this);

            if (listeners != null)
            {
                listeners.removeListener(displayModeListener);
                // Removing the last display mode listener deletes this instance's entry, so the
                // map only lists instances with listeners.
                if (listeners.getListenerCount() == 0) displayModeNotifiers.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.BooleanValueEvent createEnabledEvent()
    {
        assert isValid();
        return new com.drarovan.ramona.core.BooleanValueEvent(this, getValueSource().getEnabledProperty());
    }

    public boolean isEnabled()
    {
        assert isValid();
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        assert isValid();
        updateEnabled(enabled);
    }

    protected void updateEnabled(final boolean enabled)
    {
        assert isValid();
        // A plain boolean comparison: calling setEnabled(true) twice in a row fires one event.
        if (enabled != this.enabled)
        {
            final boolean oldEnabled = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(oldEnabled);
            // A change to the flag still runs onEnabledChanged even when no map or listener set
            // exists.
            if (enabledNotifiers != null)
            {
                final ListenerSet listeners = (ListenerSet) enabledNotifiers.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(createEnabledEvent(), enabled, oldEnabled);
                }
            }
        }
    }

    protected void onEnabledChanged(final boolean enabled)
    {
        assert isValid();
    }

    public void addEnabledListener(final ValueListener enabledListener)
    {
        assert Preconditions2.check(enabledListener != null);
        assert isValid();
        assert Preconditions2.check(!isDisposed());

        if (enabledNotifiers == null)
            enabledNotifiers = new HashMap();
        ListenerSet listeners = (ListenerSet) enabledNotifiers.get(this);

        if (listeners == null)
        {
            listeners = new ListenerSet();
            enabledNotifiers.put(this, listeners);
        }
        listeners.addListener(enabledListener);
    }

    public void removeEnabledListener(final ValueListener enabledListener)
    {
        assert isValid();
        assert Preconditions2.check(enabledNotifiers != null);
        if (enabledNotifiers != null)
        {
            final ListenerSet listeners = (ListenerSet) enabledNotifiers.get(this);

            if (listeners != null)
            {
                listeners.removeListener(enabledListener);
                // The entry goes once its set is empty, as with the other map-based listener
                // kinds.
                if (listeners.getListenerCount() == 0) enabledNotifiers.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.StringValueEvent createNameEvent()
    {
        assert isValid();
        return new com.drarovan.ramona.core.StringValueEvent(this, getValueSource().getNameProperty());
    }

    public String getName()
    {
        assert isValid();
        return name;
    }

    public void setName(final String name)
    {
        assert isValid();
        updateName(name);
    }

    protected void updateName(final String name)
    {
        assert isValid();
        // With assertions off, a null name throws NullPointerException at name.equals below.
        assert name != null;
        // Content comparison against the initial "", so setName("") on a fresh instance fires
        // nothing.
        if (!name.equals(this.name))
        {
            final String oldName = this.name;
            this.name = name;
            onNameChanged(oldName);

            if (nameNotifiers != null)
            {
                final ListenerSet listeners = (ListenerSet) nameNotifiers.get(this);
                if (listeners != null)
                {
                    // The name event carries the name property of the value source.
                    listeners.fireValueChanged(createNameEvent(), name, oldName);
                }
            }
        }
    }

    protected void onNameChanged(final String name)
    {
        assert isValid();
    }

    public void addNameListener(final ValueListener nameListener)
    {
        assert Preconditions2.check(nameListener != null);
        assert isValid();
        assert Preconditions2.check(!isDisposed());

        if (nameNotifiers == null)
            nameNotifiers = new HashMap();
        ListenerSet listeners = (ListenerSet) nameNotifiers.get(this);

        if (listeners == null)
        {
            listeners = new ListenerSet();
            nameNotifiers.put(this, listeners);
        }
        listeners.addListener(nameListener);
    }

    public void removeNameListener(final ValueListener nameListener)
    {
        assert isValid();
        assert Preconditions2.check(nameNotifiers != null);
        if (nameNotifiers != null)
        {
            final ListenerSet listeners = (ListenerSet) nameNotifiers.get(this);

            if (listeners != null)
            {
                listeners.removeListener(nameListener);
                // Deleting the empty entry keeps the map from retaining this instance.
                if (listeners.getListenerCount() == 0) nameNotifiers.remove(this);
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException
    {
        // Adds no checks of its own beyond those of Component.
        super.validate();
    }

    /**
     * Roles that describe the parameter's source (source, context, definition, state) resolve to
     * getValueSource(), and view roles (editor, parent, host, view) resolve to getPeer().
     */
    @Override
    public ParameterType9 getSource()
    {
        return getValueSource();
    }

    @Override
    public com.drarovan.ramona.core.Container getEditor()
    {
        return getPeer();
    }

    @Override
    public Context2 getContext()
    {
        return getValueSource();
    }

    @Override
    public Component getParent()
    {
        // The parent in the component tree is the peer, not any enclosing component.
        return getPeer();
    }

    @Override
    public TypeInfo2 getDefinition()
    {
        return getValueSource();
    }

    @Override
    public CopyView getHost()
    {
        return getPeer();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getView()
    {
        return getPeer();
    }

    @Override
    public ParameterSource3 getState()
    {
        return getValueSource();
    }

    /**
     * Returns the peer, the copy that the subclass makes of this parameter.
     */
    @Override
    public Object clone()
    {
        // Object.clone is never reached, so no new object is made here; callers get whatever
        // getPeer() returns.
        return getPeer();
    }

    /**
     * Null until the first addValueListener call; updateValue checks for null before firing.
     */
    protected ListenerSet valueNotifier;


}

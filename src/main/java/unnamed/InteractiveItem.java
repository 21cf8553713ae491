package unnamed;

import com.drarovan.ramona.core.BooleanFieldView;

/**
 * A stateful element the user acts on: whether it is enabled, showing, focused and pressed, each
 * with its own listeners.
 */
public abstract class InteractiveItem extends StatefulElement
{
    protected InteractiveItem()
    {
    }

    /**
     * The descriptor of the item's kind.
     */
    public InteractiveItemType getInteractiveItemType()
    {
        // The cast holds only when the node's descriptor is an InteractiveItemType; any other
        // descriptor throws ClassCastException.
        return (InteractiveItemType) getParameterSource();
    }

    public InteractiveItem copyAsInteractiveItem()
    {
        // Same rule: the copy must be of an interactive item kind.
        return (InteractiveItem) copyNode();
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        // Listeners get the new and the old value; setting the value already held notifies no one.
        final boolean old = this.enabled;
        this.enabled = enabled;
        fire(enabledListeners, "is_enabled", enabled, old);
    }

    public boolean isShowing()
    {
        return showing;
    }

    public void setShowing(final boolean showing)
    {
        final boolean old = this.showing;
        this.showing = showing;
        fire(showingListeners, "is_showing", showing, old);
    }

    /**
     * The same state as {@link #isShowing()}.
     */
    public boolean isVisible()
    {
        return isShowing();
    }

    public void setVisible(final boolean visible)
    {
        setShowing(visible);
    }

    public boolean isFocused()
    {
        return focused;
    }

    public void setFocused(final boolean focused)
    {
        final boolean old = this.focused;
        this.focused = focused;
        fire(focusedListeners, "is_focused", focused, old);
    }

    public boolean isPressed()
    {
        return pressed;
    }

    public void setPressed(final boolean pressed)
    {
        final boolean old = this.pressed;
        this.pressed = pressed;
        fire(pressedListeners, "is_pressed", pressed, old);
    }

    public void addEnabledListener(final ValueListener listener)
    {
        enabledListeners.addListener(listener);
    }

    public void removeEnabledListener(final ValueListener listener)
    {
        enabledListeners.removeListener(listener);
    }

    public void addShowingListener(final ValueListener listener)
    {
        showingListeners.addListener(listener);
    }

    public void removeShowingListener(final ValueListener listener)
    {
        showingListeners.removeListener(listener);
    }

    public void addVisibleListener(final ValueListener listener)
    {
        // Visible listeners join the showing set, so setShowing notifies them too.
        addShowingListener(listener);
    }

    public void removeVisibleListener(final ValueListener listener)
    {
        removeShowingListener(listener);
    }

    public void addFocusedListener(final ValueListener listener)
    {
        focusedListeners.addListener(listener);
    }

    public void removeFocusedListener(final ValueListener listener)
    {
        focusedListeners.removeListener(listener);
    }

    public void addPressedListener(final ValueListener listener)
    {
        pressedListeners.addListener(listener);
    }

    public void removePressedListener(final ValueListener listener)
    {
        pressedListeners.removeListener(listener);
    }

    /**
     * Only a real change notifies.
     */
    private void fire(final ListenerSet listeners, final String key, final boolean newValue, final boolean oldValue)
    {
        // Comparing first keeps repeated sets of an unchanged value silent.
        if (newValue != oldValue)
        {
            // The key names the state in the view, such as is_enabled; each setter passes its own.
            listeners.fireValueChanged(new BooleanFieldView(this, key), newValue, oldValue);
        }
    }

    /**
     * Items start enabled; showing, focused and pressed start false.
     */
    private boolean enabled = true;
    private boolean showing;
    private boolean focused;
    private boolean pressed;
    /**
     * One listener set per state, so a listener hears only the state it was added for.
     */
    private final ListenerSet enabledListeners = new ListenerSet();
    private final ListenerSet showingListeners = new ListenerSet();
    private final ListenerSet focusedListeners = new ListenerSet();
    private final ListenerSet pressedListeners = new ListenerSet();
}

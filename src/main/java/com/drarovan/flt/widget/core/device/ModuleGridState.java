package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.ModelObject;

import unnamed.ListenerSet;
import unnamed.ValueListener;

/**
 * State of a module grid widget: its boolean flags, each with its own listeners.
 */
public class ModuleGridState extends ModelObject
{
    /**
     * Writing these fields directly skips both change recording and listeners; use the setters.
     */
    boolean locked;

    private final ListenerSet<ValueListener> lockedListeners = new ListenerSet<ValueListener>();

    boolean selectionFocused;

    private final ListenerSet<ValueListener> selectionFocusedListeners = new ListenerSet<ValueListener>();

    boolean expanded;

    private final ListenerSet<ValueListener> expandedListeners = new ListenerSet<ValueListener>();

    boolean soloed;

    private final ListenerSet<ValueListener> soloedListeners = new ListenerSet<ValueListener>();

    boolean highlighted;

    private final ListenerSet<ValueListener> highlightedListeners = new ListenerSet<ValueListener>();

    boolean connected;

    private final ListenerSet<ValueListener> connectedListeners = new ListenerSet<ValueListener>();

    @Override
    public unnamed.ParameterSource getParameterSource()
    {
        // The state is described by ModuleGridWidgetType.INSTANCE.
        return ModuleGridWidgetType.INSTANCE;
    }

    public boolean getLocked()
    {
        return locked;
    }

    /** Records the change, then sets the flag and tells the listeners. */
    public void setLocked(final boolean value)
    {
        // An equal value does nothing: no change is recorded and no listener is told.
        if (value != locked)
        {
            // The change is recorded before the flag changes, so the old value is still in place
            // while it is recorded.
            recordChange(ModuleGridWidgetType.INSTANCE.getLockedParam(), this, Boolean.valueOf(value));
            Locked(value);
        }
    }

    /** Sets the flag and tells the listeners, without recording a change. */
    public void Locked(final boolean value)
    {
        // The old value is kept so that listeners get both values. They are told only on a real
        // change, with the new value first and then the old.
        final boolean old = locked;
        locked = value;
        if (old != value)
        {
            // Only listeners of this flag are told; each flag has its own set.
            lockedListeners.fireValueChanged(ModuleGridWidgetType.INSTANCE.getLockedParam(), value, old);
        }
    }

    public void addLockedListener(final ValueListener listener)
    {
        lockedListeners.addListener(listener);
    }

    public void removeLockedListener(final ValueListener listener)
    {
        lockedListeners.removeListener(listener);
    }

    public boolean getSelectionFocused()
    {
        return selectionFocused;
    }

    /** Records the change, then sets the flag and tells the listeners. */
    public void setSelectionFocused(final boolean value)
    {
        if (value != selectionFocused)
        {
            recordChange(ModuleGridWidgetType.INSTANCE.getSelectionFocusedParam(), this, Boolean.valueOf(value));
            SelectionFocused(value);
        }
    }

    /** Sets the flag and tells the listeners, without recording a change. */
    public void SelectionFocused(final boolean value)
    {
        final boolean old = selectionFocused;
        selectionFocused = value;
        if (old != value)
        {
            selectionFocusedListeners.fireValueChanged(ModuleGridWidgetType.INSTANCE.getSelectionFocusedParam(), value, old);
        }
    }

    public void addSelectionFocusedListener(final ValueListener listener)
    {
        selectionFocusedListeners.addListener(listener);
    }

    public void removeSelectionFocusedListener(final ValueListener listener)
    {
        selectionFocusedListeners.removeListener(listener);
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    /** Records the change, then sets the flag and tells the listeners. */
    public void setExpanded(final boolean value)
    {
        if (value != expanded)
        {
            // From expanded on, changes are recorded and announced under plain names such as
            // "is_expanded", not under type params as locked and selectionFocused are. Listeners
            // must match on that text.
            recordChange("is_expanded", this, Boolean.valueOf(value));
            Expanded(value);
        }
    }

    /** Sets the flag and tells the listeners, without recording a change. */
    public void Expanded(final boolean value)
    {
        final boolean old = expanded;
        expanded = value;
        if (old != value)
        {
            // The new value comes first, then the old.
            expandedListeners.fireValueChanged("is_expanded", value, old);
        }
    }

    public void addExpandedListener(final ValueListener listener)
    {
        expandedListeners.addListener(listener);
    }

    public void removeExpandedListener(final ValueListener listener)
    {
        expandedListeners.removeListener(listener);
    }

    public boolean isSoloed()
    {
        return soloed;
    }

    /** Records the change, then sets the flag and tells the listeners. */
    public void setSoloed(final boolean value)
    {
        if (value != soloed)
        {
            // Recorded under "is_soloed" before the flag changes.
            recordChange("is_soloed", this, Boolean.valueOf(value));
            Soloed(value);
        }
    }

    /** Sets the flag and tells the listeners, without recording a change. */
    public void Soloed(final boolean value)
    {
        final boolean old = soloed;
        soloed = value;
        if (old != value)
        {
            soloedListeners.fireValueChanged("is_soloed", value, old);
        }
    }

    public void addSoloedListener(final ValueListener listener)
    {
        soloedListeners.addListener(listener);
    }

    public void removeSoloedListener(final ValueListener listener)
    {
        soloedListeners.removeListener(listener);
    }

    public boolean isHighlighted()
    {
        return highlighted;
    }

    /** Records the change, then sets the flag and tells the listeners. */
    public void setHighlighted(final boolean value)
    {
        if (value != highlighted)
        {
            // Recorded under "is_highlighted" before the flag changes.
            recordChange("is_highlighted", this, Boolean.valueOf(value));
            Highlighted(value);
        }
    }

    /** Sets the flag and tells the listeners, without recording a change. */
    public void Highlighted(final boolean value)
    {
        final boolean old = highlighted;
        highlighted = value;
        if (old != value)
        {
            highlightedListeners.fireValueChanged("is_highlighted", value, old);
        }
    }

    public void addHighlightedListener(final ValueListener listener)
    {
        highlightedListeners.addListener(listener);
    }

    public void removeHighlightedListener(final ValueListener listener)
    {
        highlightedListeners.removeListener(listener);
    }

    public boolean isConnected()
    {
        return connected;
    }

    /** Records the change, then sets the flag and tells the listeners. */
    public void setConnected(final boolean value)
    {
        if (value != connected)
        {
            // Recorded under "is_connected" before the flag changes.
            recordChange("is_connected", this, Boolean.valueOf(value));
            Connected(value);
        }
    }

    /** Sets the flag and tells the listeners, without recording a change. */
    public void Connected(final boolean value)
    {
        final boolean old = connected;
        connected = value;
        if (old != value)
        {
            connectedListeners.fireValueChanged("is_connected", value, old);
        }
    }

    public void addConnectedListener(final ValueListener listener)
    {
        connectedListeners.addListener(listener);
    }

    public void removeConnectedListener(final ValueListener listener)
    {
        connectedListeners.removeListener(listener);
    }
}

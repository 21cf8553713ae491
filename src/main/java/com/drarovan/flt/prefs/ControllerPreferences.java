package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The controllers the user has added, in the order they were added.
 */
public class ControllerPreferences
{
    private final List<ControllerPreference> items = new ArrayList<>();

    public List<ControllerPreference> getItems()
    {
        // A read-only view of the live list: later adds and removes show through it.
        return Collections.unmodifiableList(items);
    }

    public void add(final ControllerPreference controller)
    {
        // ControllerPreference does not override equals, so contains checks identity, and only
        // with assertions enabled.
        assert controller != null && !items.contains(controller);
        items.add(controller);
    }

    public void remove(final ControllerPreference controller)
    {
        // Removing a controller that is not in the list does nothing.
        items.remove(controller);
    }
}

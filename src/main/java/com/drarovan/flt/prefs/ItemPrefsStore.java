package com.drarovan.flt.prefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The preferences of the items, found by the uuid, index and display name of the item.
 */
public class ItemPrefsStore
{
    /**
     * Keyed by uuid text, index and display name text; List equality compares them element by
     * element.
     */
    private final Map<List<Object>, ItemPrefs> prefs = new HashMap<>();

    /** The preferences stored for the item, or null when the user has set none. */
    public synchronized ItemPrefs lookup(final UUID uuid, final int index, final String displayName)
    {
        // String.valueOf keeps nulls out of List.of, which rejects them; a null name and the name
        // null share one entry.
        return prefs.get(List.of(String.valueOf(uuid), index, String.valueOf(displayName)));
    }

    public synchronized void put(final ItemPrefs itemPrefs)
    {
        // A second put with the same three parts replaces the earlier preferences.
        prefs.put(List.of(String.valueOf(itemPrefs.getUuid()), itemPrefs.getIndex(),
                String.valueOf(itemPrefs.getDisplayName())), itemPrefs);
    }
}

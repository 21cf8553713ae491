package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the functions each registry offers: for each registry, the groups and the function
 * ids registered in them, in the order they were registered.
 */
public class SchemaBuilder
{
    /**
     * Each entry is {group, functionId}. One list per registry keeps the registration order and
     * allows duplicates.
     */
    private final Map<Object, List<int[]>> functions = new HashMap<>();

    public SchemaBuilder()
    {
    }

    /** Registers the function id in the group of the registry. */
    public void register(final Object registry, final int group, final int functionId)
    {
        functions.computeIfAbsent(registry, key -> new ArrayList<>()).add(new int[] {group, functionId});
    }

    /** The function ids registered in the group of the registry. */
    public List<Integer> getRegistered(final Object registry, final int group)
    {
        // A new list on every call, so changing it does not affect the registrations.
        final List<Integer> ids = new ArrayList<>();
        // An unknown registry gives an empty result, not null. Each call scans all of that
        // registry's entries.
        for (final int[] function : functions.getOrDefault(registry, Collections.emptyList()))
        {
            if (function[0] == group)
                ids.add(function[1]);
        }
        return ids;
    }
}

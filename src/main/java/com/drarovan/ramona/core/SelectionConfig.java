package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The selection options of the items: for each item, the option groups and the parameter ids
 * bound in them, in the order they were bound.
 */
public class SelectionConfig
{
    /**
     * Each entry is {group, parameterId}. One list per item keeps the binding order and allows
     * duplicates.
     */
    private final Map<Object, List<int[]>> bindings = new HashMap<>();

    public SelectionConfig()
    {
    }

    /** Binds the parameter id into the option group of the item. */
    public void bind(final Object item, final int group, final int parameterId)
    {
        bindings.computeIfAbsent(item, key -> new ArrayList<>()).add(new int[] {group, parameterId});
    }

    /** The parameter ids bound into the group of the item. */
    public List<Integer> getBound(final Object item, final int group)
    {
        // A new list on every call, so changing it does not affect the bindings.
        final List<Integer> ids = new ArrayList<>();
        // An unknown item gives an empty result, not null. Each call scans all of that item's
        // bindings.
        for (final int[] binding : bindings.getOrDefault(item, Collections.emptyList()))
        {
            if (binding[0] == group)
                ids.add(binding[1]);
        }
        return ids;
    }
}

package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records which action ids are offered for which type ids, per action group or action set.
 */
public class ActionRegistry
{
    /**
     * Groups and sets share this map, keyed by equals. Each list keeps its pairs in link order.
     */
    private final Map<Object, List<int[]>> links = new LinkedHashMap<Object, List<int[]>>();

    /** Offers the action with the given id for items of the given type id in the group. */
    public void link(Object group, int typeId, int actionId)
    {
        // Null groups are caught only when assertions are enabled.
        assert unnamed.Preconditions.check(group != null);
        // Duplicates are not filtered, so linking the same pair twice stores it twice.
        links.computeIfAbsent(group, g -> new ArrayList<int[]>()).add(new int[] {typeId, actionId});
    }

    /** Offers the action with the given id for items of the given type id in the action set. */
    public void linkSet(Object set, int typeId, int actionId)
    {
        // A set that equals a group shares that group's links.
        link(set, typeId, actionId);
    }

    /** True when the action is offered for the type in the group or set. */
    public boolean isLinked(Object group, int typeId, int actionId)
    {
        // A linear scan over the group's pairs. An unknown group yields false.
        for (int[] link : getLinks(group))
        {
            if (link[0] == typeId && link[1] == actionId)
                return true;
        }
        return false;
    }

    /** The (type id, action id) pairs of the group or set, in the order they were linked. */
    public List<int[]> getLinks(Object group)
    {
        List<int[]> list = links.get(group);
        // A read-only view of the live list: pairs linked later show through it.
        return list == null ? Collections.<int[]>emptyList() : Collections.unmodifiableList(list);
    }
}

package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The options a tool offers, by id, in the order they were added.
 */
public class OptionsGroup
{
    private final List<Integer> ids = new ArrayList<Integer>();

    public void add(int optionId)
    {
        // A repeated id keeps its first position; the id is boxed and compared with equals.
        if (!ids.contains(optionId))
            ids.add(optionId);
    }

    public boolean contains(int optionId)
    {
        return ids.contains(optionId);
    }

    public List<Integer> getIds()
    {
        return Collections.unmodifiableList(ids);
    }
}

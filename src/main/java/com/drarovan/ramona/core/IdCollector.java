package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the identifiers of the nodes an edit takes part in; a collection that met a node of
 * another document is marked invalid.
 */
public class IdCollector
{
    private final List<Integer> ids = new ArrayList<>();
    private boolean valid = true;

    /**
     * Duplicates are kept, so the same id can appear more than once.
     */
    public void add(final int id)
    {
        ids.add(id);
    }

    public List<Integer> getIds()
    {
        return Collections.unmodifiableList(ids);
    }

    /**
     * One-way: nothing sets the collection valid again.
     */
    public void markInvalid()
    {
        valid = false;
    }

    public boolean isValid()
    {
        return valid;
    }
}

package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Names collected in order.
 */
public class NameList
{
    private final List<String> names = new ArrayList<>();

    /**
     * Duplicates and nulls are kept, in the order added.
     */
    public void add (final String name)
    {
        names.add (name);
    }

    public List<String> getNames ()
    {
        // A read-only view that reflects names added later.
        return Collections.unmodifiableList (names);
    }
}

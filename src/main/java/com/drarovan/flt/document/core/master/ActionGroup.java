package com.drarovan.flt.document.core.master;

/**
 * A named group of actions, such as a menu section, that action types are linked into.
 */
public class ActionGroup
{
    /**
     * Fixed at construction; the group has no setter.
     */
    private final String name;

    public ActionGroup(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}

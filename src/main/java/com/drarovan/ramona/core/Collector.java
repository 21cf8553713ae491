package com.drarovan.ramona.core;

/**
 * Collects names into a list; subclasses say which.
 */
public abstract class Collector
{
    /**
     * Subclasses add their names to the given list, which starts empty.
     */
    protected abstract void collect (NameList changes);

    /** Collects into a new list and returns it. */
    public final NameList collect ()
    {
        final NameList names = new NameList ();
        collect (names);
        return names;
    }
}

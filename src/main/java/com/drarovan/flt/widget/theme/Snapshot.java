package com.drarovan.flt.widget.theme;

/**
 * The property holder that {@link ModelContext} creates and that copies of property holders are.
 */
public class Snapshot extends AbstractPropertyHolder
{
    /**
     * Adds nothing to AbstractPropertyHolder. ModelContext.createNode builds every holder as one.
     */
    public Snapshot()
    {
    }
}

package com.drarovan.flt.widget.core.device;

import unnamed.FilterSpec;
import unnamed.ItemFilter;

/**
 * Filter that accepts the items of one class that meet its spec, or every item of the class when
 * it accepts all.
 */
abstract class BaseItemFilter implements ItemFilter
{
    private final FilterOwner owner;
    private final FilterSpec spec;
    private final boolean acceptAll;

    protected BaseItemFilter(final FilterOwner owner, final FilterSpec spec, final boolean acceptAll)
    {
        this.owner = owner;
        this.spec = spec;
        this.acceptAll = acceptAll;
    }

    /** The class whose items the filter lets through. */
    protected abstract Class getItemClass();

    public FilterOwner getOwner()
    {
        return owner;
    }

    @Override
    public boolean accepts(final Object item)
    {
        // Items of other classes, and null, are rejected even when acceptAll is set.
        if (!getItemClass().isInstance(item))
        {
            return false;
        }
        // With acceptAll set, the spec is never consulted, so it is never asked about any item.
        return acceptAll || spec.matches(item);
    }
}

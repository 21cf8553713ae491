package com.drarovan.ramona.core;

import unnamed.ViewScope;

/**
 * A view that is bound to the scope it was created in.
 */
public class ScopedView
{
    /**
     * Final, so a view never moves to another scope.
     */
    private final ViewScope scope;

    public ScopedView(final ViewScope scope)
    {
        this.scope = scope;
    }


    public ViewScope getScope()
    {
        return this.scope;
    }
}

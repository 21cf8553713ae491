package com.drarovan.ramona.core;

/**
 * Called to pass a change on from a node to the nodes bound to it.
 */
public abstract class PropagationCallback
{
    protected abstract void propagate (PropagationContext propagationContext);

    /** Passes the change on in the given context. */
    public final void run (PropagationContext propagationContext)
    {
        // Final, so every propagation goes through run, while subclasses supply only propagate.
        propagate (propagationContext);
    }
}

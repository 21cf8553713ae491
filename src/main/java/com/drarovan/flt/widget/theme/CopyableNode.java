package com.drarovan.flt.widget.theme;

/**
 * The slot binding that {@link Scope} creates and that copies of slot bindings are.
 */
public class CopyableNode extends AbstractSlotBinding
{
    /**
     * Public and argument-free, so a binding can be created with no state to pass.
     */
    public CopyableNode()
    {
    }
}

package com.drarovan.ramona.core;

/**
 * One of the values that an enum descriptor offers; the value describes itself (its label) to the
 * context that the descriptor hands it when it is set up.
 */
public interface EnumValue
{
    /**
     * Writes this value's label into the context.
     */
    void applyTo(unnamed.EnumValueContext context);
}

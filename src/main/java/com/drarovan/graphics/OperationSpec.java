package com.drarovan.graphics;

/**
 * Names a kind of encoded draw operation; the receiver finds the operation by this name.
 */
public final class OperationSpec
{
    private final String name;

    public OperationSpec (final String name)
    {
        // No equals is defined, so two specs with the same name are still different objects.
        this.name = name;
    }

    public String getName ()
    {
        return this.name;
    }
}

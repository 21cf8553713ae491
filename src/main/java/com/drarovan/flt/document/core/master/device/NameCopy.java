package com.drarovan.flt.document.core.master.device;

import unnamed.NameType;

/**
 * A named value parameter: a name, its values and the kind of name.
 */
public class NameCopy extends AbstractNamedValueParameter
{
    public NameCopy()
    {
    }

    /**
     * Sets all three parts through assign. The no-argument form leaves them as the base class sets
     * them.
     */
    public NameCopy(final String name, final int[] values, final NameType type)
    {
        assign(name, values, type);
    }
}

package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

import unnamed.PathTarget;

/**
 * The table of transfer functions that a modulation mapping shapes its amount with, each found by
 * its position; the first is the plain linear one, the default of a new mapping.
 */
public class TransferFunctions
{
    public static final TransferFunctions INSTANCE = new TransferFunctions();

    private final List<Function> functions = new ArrayList<>();

    private TransferFunctions()
    {
        // Position 0 is always linear, the default of a new mapping. Any later additions take the
        // following positions in order.
        add("linear");
    }

    private void add(final String name)
    {
        functions.add(new Function(name));
    }

    /** The transfer function at the position in the table. */
    public PathTarget fromIndex(final int index)
    {
        // Any index outside the table is rejected rather than wrapped, negatives included. With
        // only linear present, 0 is the one valid index.
        if (index < 0 || index >= functions.size())
            throw new IllegalArgumentException("no transfer function " + index);
        return functions.get(index);
    }

    /**
     * A transfer function of the table, known by its name.
     */
    public static final class Function implements PathTarget
    {
        private final String name;

        private Function(final String name)
        {
            this.name = name;
        }

        @Override
        public String toString()
        {
            return name;
        }
    }
}

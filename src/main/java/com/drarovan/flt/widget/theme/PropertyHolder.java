package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A theme node that holds a fixed group of properties and copies itself as a whole.
 */
public interface PropertyHolder
{
    /** A copy of the holder with all its properties. */
    AbstractNode duplicate();

    /** The holder's properties as a container of their own (a copy). */
    Container getContainer();
}

package com.drarovan.flt.library.metadata.master;

/**
 * The descriptor of a kind of parameter, as the parameters name it.
 */
public interface ParameterCopy
{
    /**
     * Name of the kind of parameter, as this descriptor gives it.
     */
    String getName();
}

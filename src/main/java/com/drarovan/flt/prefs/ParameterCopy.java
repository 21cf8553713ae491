package com.drarovan.flt.prefs;

/**
 * A node of sixteen observable parameters: the concrete class of {@link AbstractParameter2},
 * created by {@link ParameterIds}.
 */
public class ParameterCopy extends AbstractParameter2 {

    /**
     * ParameterIds creates instances through this public no-argument constructor.
     */
    public ParameterCopy() {
    }
}

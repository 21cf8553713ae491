package com.drarovan.flt.prefs;

/**
 * A parameter with value, max, decay, offset, index, ratio, depth, amount, intensity, enabled,
 * delay and bypassed: the concrete class of {@link AbstractParameter}.
 */
public class Parameter extends AbstractParameter
{
    /**
     * The class is empty, so all state and behaviour come from AbstractParameter.
     */
    public Parameter()
    {
    }
}

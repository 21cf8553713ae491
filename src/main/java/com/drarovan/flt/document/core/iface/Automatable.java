package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ModeEvent;

/**
 * Settings whose values can be automated: the references under which automation addresses them.
 */
public interface Automatable
{
    /**
     * Reference under which automation addresses the enabled value.
     */
    BoolParameterRef enabledParameter();

    ModeEvent sampleFormatEvent();
}

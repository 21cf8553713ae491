package com.drarovan.flt.widget.theme;

import unnamed.ButtonDefinition;
import unnamed.DetectorBinding;

/**
 * Theme definition of the limitations menu bar item: the binding it shows while the limits are
 * exceeded.
 */
public interface LimitationsMenuBarItemDefinition extends ButtonDefinition
{
    /**
     * The binding is shown only while the limits are exceeded.
     */
    DetectorBinding getBeyondLimitsBinding();
}

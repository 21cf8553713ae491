package com.drarovan.flt.widget.core.device;

import unnamed.BooleanValue;
import unnamed.WidgetOwner;

/**
 * Where a device widget takes its visibility from.
 */
final class VisibilityHelper
{
    private VisibilityHelper()
    {
    }

    /** The visibility of a widget of the owner: the owner's own. */
    static BooleanValue fromOwner(final WidgetOwner owner)
    {
        // Checked only with assertions on; otherwise a null owner throws on the next line.
        assert Asserts.check(owner != null);
        return owner.getVisibleValue();
    }
}

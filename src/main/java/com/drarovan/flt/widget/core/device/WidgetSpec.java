package com.drarovan.flt.widget.core.device;

import unnamed.Alignment;

/**
 * How the widgets of a device list are built: the alignment and scale of their labels.
 */
final class WidgetSpec
{
    final Alignment alignment;
    /**
     * Both fields are final, so a spec never changes once built.
     */
    final float scale;

    WidgetSpec(final Alignment alignment, final float scale)
    {
        this.alignment = alignment;
        this.scale = scale;
    }
}

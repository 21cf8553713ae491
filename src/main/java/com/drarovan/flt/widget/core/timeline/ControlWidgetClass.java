package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a control widget gives it.
 */
public interface ControlWidgetClass
{
}

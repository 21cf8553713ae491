package com.drarovan.flt.widget.core.device;

/**
 * A widget that the user navigates the devices with; the widgets that are one can be copied as one.
 */
public interface NavMode
{
}

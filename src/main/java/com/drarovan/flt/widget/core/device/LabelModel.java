package com.drarovan.flt.widget.core.device;

/**
 * The text that a device label shows.
 */
public interface LabelModel
{
    String getText();
}

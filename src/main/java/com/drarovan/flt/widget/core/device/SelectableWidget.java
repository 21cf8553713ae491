package com.drarovan.flt.widget.core.device;

/**
 * A widget that shows whether the object it stands for is selected.
 */
interface SelectableWidget
{
    /**
     * True marks the object as selected; false clears the mark.
     */
    void setSelected(boolean selected);
}

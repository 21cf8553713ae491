package com.drarovan.flt.widget.core.timeline;

import unnamed.StringSource;

/**
 * Gives the label a chooser shows for one of its values.
 */
public interface LabelSource
{
    /**
     * GridResolutionChooser gets the text by calling get() on the result.
     */
    StringSource getLabel(Object value);
}

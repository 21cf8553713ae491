package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;

/**
 * The chooser of the arranger's editing tool, a widget of the kind {@link ArrangerToolChooserWidget}.
 */
public class ArrangerToolChooserNode extends AbstractItem
{
    public ArrangerToolChooserNode()
    {
    }

    @Override
    public ArrangerToolChooserWidget getParameterSource()
    {
        // Every chooser answers with the same shared widget kind.
        return ArrangerToolChooserWidget.INSTANCE;
    }
}

package com.drarovan.flt.widget.core.device;

import unnamed.ActionBase;
import unnamed.InputEvent;

/**
 * Click on a row of the modulation target list: chooses the row's target for the mapping.
 */
class ModulationListTargetHandler extends ActionBase
{
    final ModulationListTargetWidget widget;

    ModulationListTargetHandler(final ModulationListTargetWidget widget)
    {
        this.widget = widget;
    }

    @Override
    public void onActivate(final InputEvent inputEvent)
    {
        // The input event is not read; only the widget's target is marked chosen.
        widget.getTarget().setChosen(true);
    }
}

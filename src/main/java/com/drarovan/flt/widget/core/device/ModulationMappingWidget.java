package com.drarovan.flt.widget.core.device;

import com.drarovan.flt.document.core.master.device.AbstractToggleParameter;

import unnamed.ActionBase;
import unnamed.AreaType;
import unnamed.EventKind;

/**
 * Widget for one modulation mapping: an unmodified click on its selection area switches the
 * mapping's modulation on or off.
 */
public class ModulationMappingWidget extends BaseWidget
{
    final AbstractToggleParameter modulation;

    public ModulationMappingWidget(final AbstractToggleParameter modulation)
    {
        this.modulation = modulation;
    }

    @Override
    protected ActionBase createHandler(final AreaType areaType, final double x, final double y, final EventKind eventKind, final int flags)
    {
        // Only a click with no modifier flags on the selection area toggles. Other areas, events
        // or flags go to the parent class.
        if (areaType == AreaType.SELECTION && eventKind.equals(EventKind.CLICK) && flags == 0)
        {
            // Each click gets a new action bound to this widget.
            return new ModulationToggleAction(this);
        }
        return super.createHandler(areaType, x, y, eventKind, flags);
    }
}

/*
 * Click handler for a stack device that switches all of its modulations at once. It does nothing
 * when the device has no modulations, and it shows a localized tooltip for the action.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.ClickEvent;
import unnamed.ClickHandler;
import unnamed.HoverInfo;
import unnamed.Localizer;

class ModulationToggleHandler extends ClickHandler
{
   final StackDeviceWidget device;

   ModulationToggleHandler(final StackDeviceWidget device)
   {
      this.device = device;
   }

   @Override
   public void onClick(final ClickEvent event)
   {
      if (this.device.modulations.getModulationCount() > 0)
      {
         this.device.modulations.toggleAllModulations();
      }

   }

   @Override
   public String getTooltip(final double x, final double y, final HoverInfo hover)
   {
      return Localizer.localize("mouse.modulation_mapping.toggle_all_modulations_enable.desc");
   }
}

/*
 * Mirrors device selection changes onto widgets. The widget found for the old device is
 * deselected, then the widget for the new device is selected. Either step is skipped when its
 * device is null or has no registered widget.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.DeviceRef;
import unnamed.EventListener;
import unnamed.SelectionChange;

class SelectionListener implements EventListener
{
   final WidgetRegistry widget;

   SelectionListener(final WidgetRegistry widget)
   {
      this.widget = widget;
   }

   public void handleSelectionChange(final SelectionChange change)
   {
      final DeviceRef deselectedDevice = (DeviceRef) change.getOldDevice();
      SelectableWidget oldwidget;
      if (deselectedDevice != null && (oldwidget = this.widget.find(deselectedDevice)) != null)
      {
         oldwidget.setSelected(false);
      }

      // Selecting runs after deselecting, so a change whose old and new device are the same leaves
      // that widget selected.
      final DeviceRef selectedDevice = (DeviceRef) change.getNewDevice();
      SelectableWidget newwidget;
      if (selectedDevice != null && (newwidget = this.widget.find(selectedDevice)) != null)
      {
         newwidget.setSelected(true);
      }

   }

   @Override
   public void eventOccurred(final Object event)
   {
      this.handleSelectionChange((SelectionChange) event);
   }
}

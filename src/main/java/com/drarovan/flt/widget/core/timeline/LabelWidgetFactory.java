/*
 * Builds text label widgets for a settings panel, placed left of their control when horizontal and
 * above it otherwise, with the default label background.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.WidgetFactory;
import unnamed.LabelWidget;
import unnamed.ValueMode2;
import unnamed.Component;
import unnamed.LabelWidgets;
import unnamed.LabelColors;

class LabelWidgetFactory implements WidgetFactory {
   final boolean horizontal;
   final TimelineSettingsPanel owner;

   LabelWidgetFactory(TimelineSettingsPanel owner, boolean horizontal) {
      this.owner = owner;
      this.horizontal = horizontal;
   }

   /**
    * A label showing the text. Placement is LEFT when horizontal and ABOVE otherwise.
    */
   public Component createLabel(String text) {
      LabelWidget label = LabelWidgets
              .create(this.horizontal ? ValueMode2.LEFT : ValueMode2.ABOVE, 0);
      label.setText(text);
      label.setBackground(LabelColors.defaultBackground());
      return label;
   }

   /**
    * The value is cast to String, so any other non-null value throws ClassCastException.
    */
   @Override
   public Component createWidget(Object value) {
      return this.createLabel((String) value);
   }
}

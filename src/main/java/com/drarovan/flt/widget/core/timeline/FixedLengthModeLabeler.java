/*
 * Maps a Boolean fixed-length mode to a translated label: true gives the adaptive label and false
 * the custom label.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.DeviceItem;
import unnamed.LabelProvider;
import unnamed.Localization;
import unnamed.StringSource;

class FixedLengthModeLabeler implements LabelProvider
{
  final FixedLengthSection source;
  
  FixedLengthModeLabeler(FixedLengthSection context) {
    source = context;
  }
  
  public StringSource labelForMode(Boolean mode) {
    return mode.booleanValue() ? new DeviceItem(Localization.translate("inspector.actions.fixed_length.mode.adaptive.label")) : new DeviceItem(Localization.translate("inspector.actions.fixed_length.mode.custom.label"));
  }
  
  @Override
  public StringSource getLabel(Object object)
  {
    // The cast is unchecked: a non-Boolean object throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    return labelForMode((Boolean)object);
  }
}

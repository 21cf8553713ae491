/*
 * Turns grid resolution values into display labels for a GridResolutionChooser. Each listed
 * RateDivision, from halves down to 256ths, maps to a fraction string such as "1/16" wrapped in a
 * DeviceItem.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.RateDivision;
import unnamed.InvariantChecks;
import unnamed.StringSource;
import unnamed.DeviceItem;

class GridLabelProvider implements LabelSource {
   private static final boolean assertionsOff = !GridResolutionChooser.class.desiredAssertionStatus();

   final GridResolutionChooser owner;

   GridLabelProvider(GridResolutionChooser owner) {
      this.owner = owner;
   }

   @Override
   public StringSource getLabel(Object value) {
      // Comparison uses value.equals, so a null value throws here before any branch is tested.
      if (value.equals(RateDivision.HALFS)) {
         return new DeviceItem("1/2");
      } else if (value.equals(RateDivision.QUARTERS)) {
         return new DeviceItem("1/4");
      } else if (value.equals(RateDivision.EIGHTH)) {
         return new DeviceItem("1/8");
      } else if (value.equals(RateDivision.SIXTEENTH)) {
         return new DeviceItem("1/16");
      } else if (value.equals(RateDivision.THIRTY_SECONDS)) {
         return new DeviceItem("1/32");
      } else if (value.equals(RateDivision.SIXTY_FOURTH)) {
         return new DeviceItem("1/64");
      } else if (value.equals(RateDivision.HUNDRED_TWENTY_EIGHTH)) {
         return new DeviceItem("1/128");
      } else if (value.equals(RateDivision.TWO_HUNDRED_FIFTY_SIXTH)) {
         return new DeviceItem("1/256");
      } else {
         // An unlisted value trips an assertion when assertions are enabled; otherwise the value's
         // toString becomes the label.
         if (!assertionsOff && !InvariantChecks.reportFailure("Unknown grid value.")) {
            throw new AssertionError();
         } else {
            return new DeviceItem(value.toString());
         }
      }
   }
}

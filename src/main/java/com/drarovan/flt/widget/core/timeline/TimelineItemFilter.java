/*
 * Filter tied to a TimelineItemHost that rejects every item: accepts casts its argument to
 * SizedLayoutItem, which throws for other types, and acceptsItem always returns false.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ObjectFilter;
import unnamed.SizedLayoutItem;

class TimelineItemFilter implements ObjectFilter {
    final TimelineItemHost owner;

    TimelineItemFilter(TimelineItemHost owner) {
      this.owner = owner;
   }

   public boolean acceptsItem(SizedLayoutItem item) {
      return false;
   }

   @Override
   public boolean accepts(Object item) {
      return this.acceptsItem((SizedLayoutItem)item);
   }
}

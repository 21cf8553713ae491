/*
 * Filter that accepts a layout item exactly when the item is not hidden.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ItemFilter;
import unnamed.SizedLayoutItem;

class UnlockedItemFilter implements ItemFilter { final ItemLayout owner;
  
  UnlockedItemFilter(ItemLayout owner) {
    this.owner = owner;
  }
  
  public boolean isNotHidden(SizedLayoutItem item) {
    return !item.isHidden();
  }
  
  @Override
  public boolean accepts(Object object)
  {
    // A non-SizedLayoutItem argument throws ClassCastException.
    return isNotHidden((SizedLayoutItem)object);
  }
}

package com.drarovan.flt.control_surface.proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The items that the channels of a bank show, in order.
 */
public class BankTarget {
  private final List mItems;

  protected BankTarget(List items) {
    // This is a copy, so later changes to the given list do not change the bank.
    this.mItems = new ArrayList(items);
  }

  public static BankTarget create(List items) {
    return new BankTarget(items);
  }

  public int getSize() {
    return this.mItems.size();
  }

  /**
   * The item at the index, or null past the end.
   */
  public Object getItem(int index) {
    // A negative index also gives null.
    return index >= 0 && index < this.mItems.size() ? this.mItems.get(index) : null;
  }
}

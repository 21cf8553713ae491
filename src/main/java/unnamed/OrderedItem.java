/*
 * Item built only through create, which runs setUp, then postInit, then asserts the item is well
 * formed. Each attach stamps the parent with the next value of a static counter before the usual
 * attach.
 */
package unnamed;

public class OrderedItem
  extends ItemBase
  implements Sequenced
{
  private static int nextIndex = 0;

  public static OrderedItem create() {
    OrderedItem item = new OrderedItem();
    item.init();
    item.postInit();
    assert (Invariants.check(item.isWellFormed()));
    return item;
  }
  
  protected OrderedItem() {}
  
  protected final void init() {
    setUp();
  }

  public void attach(ItemParent parent, int cursor)
  {
    // hands out ascending indices shared across all instances
    ((IndexedParent)parent).setIndex(nextIndex++);
    super.attach(parent, cursor);
  }
}

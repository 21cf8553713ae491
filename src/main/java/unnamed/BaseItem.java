/*
 * Abstract item that stores an order number and a flags byte. It routes each inherited type query
 * to createSimpleItem and each copy or clone to the subclass's createSortedItem. createSimpleItem
 * throws IllegalStateException here, so getObjectType, getItemType, getActionType and getNodeType
 * fail unless a subclass overrides it.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.CopyableObject;

public abstract class BaseItem
        extends AbstractNamedItem2
        implements Sequenced {
    protected BaseItem() {
    }

   protected final void setOrderAndFlags(int order, int flags) {
      this.order = order;
      // flags is narrowed to a byte and only the low 8 bits survive. For example, 511 (0x1FF) is
      // stored as -1, and getFlags returns -1.
      this.flags = (byte)flags;
   }

   public abstract SortedItem createSortedItem();

   public ItemKind createSimpleItem() {
      throw new IllegalStateException();
   }

   public int getOrder() {
      return order;
   }

   public int getFlags() {
      return flags;
   }

   @Override
   public ObjectType getObjectType() {
      return createSimpleItem();
   }

   @Override
   public CopyableObject copyObject() {
      return createSortedItem();
   }

   @Override
   public ItemType getItemType() {
      return createSimpleItem();
   }

   @Override
   public AbstractNamedItem2 copyItem() {
      return createSortedItem();
   }

   @Override
   public ActionType getActionType() {
      return createSimpleItem();
   }

   @Override
   public ActionItem copyActionItem() {
      return createSortedItem();
   }

   @Override
   public AbstractNode copyNode() {
      return createSortedItem();
   }

   @Override
   public NodeType getNodeType() {
      return createSimpleItem();
   }

   @Override
   public Object clone() {
      return createSortedItem();
   }

   protected int order = 0;

   protected byte flags = 0;
}

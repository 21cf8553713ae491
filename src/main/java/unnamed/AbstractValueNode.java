/*
 * Gives value items a single type, ValueItemType.INSTANCE, for every type view, and a single copy
 * path, copyValueNode, which copies through a new ParameterCopier. Each copyAs view and clone
 * return that copy typed as the view they declare.
 */
package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CopyableNode;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractValueNode extends ValueNode implements ValueItemProperties {
   protected AbstractValueNode() {
   }

   protected final void initValues() {
   }

   public ValueItem copyValueNode() {
      return (ValueItem) new ParameterCopier().copy((ValueItem) this);
   }

   /**
    * Overriding this changes the answer of every type view below, since each one forwards here.
    */
   public ValueItemType getDefaultOwner() {
      return ValueItemType.INSTANCE;
   }

   @Override
   public ContainerType getContainerType() {
      return getDefaultOwner();
   }

   @Override
   public Container copyAsContainer() {
      return copyValueNode();
   }

   @Override
   public ValueNodeType getDefaultOwnerView() {
      return getDefaultOwner();
   }

   @Override
   public ValueNode copyAsNodeRef() {
      return copyValueNode();
   }

   @Override
   public ScalarItemType getDefaultTypeView() {
      return getDefaultOwner();
   }

   @Override
   public ScalarItem copyAsAux() {
      return copyValueNode();
   }

   @Override
   public Controller getDefaultKeyOwner() {
      return getDefaultOwner();
   }

   @Override
   public HandleRef copyAsNodeView() {
      return copyValueNode();
   }

   @Override
   public CopyableNode copyAsCopyable() {
      return copyValueNode();
   }

   @Override
   public CopyableType getCopyableType() {
      return getDefaultOwner();
   }

   /**
    * Skips Object.clone and returns the copier's copy.
    */
   @Override
   public Object clone() {
      return copyValueNode();
   }
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModelObject;

/**
 * A parameter object of the model, seen through its owner, its descriptor and its copies.
 */
public interface ModelParameterObject extends ParameterObject
{
    /**
     * Each get pair gives the descriptor and the copy under a different interface type;
     * implementers must supply every one.
     */
    ContainerDescriptor getDescriptorRef();

    ModelOwner getParentObject();

    Container getCopyRef();

    ModelObjectDescriptor getDescriptorView();

    ModelObject getCopyView();

    ModelElementDescriptor getDescriptorHandle();

    ModelElement getCopyHandle();

    ModelItemDescriptor getDescriptorKey();

    ModelItem getCopyKey();

    ModelEntityDescriptor getDescriptorSlot();

    ModelEntity getCopySlot();

    AbstractNode getCopyAlias();

    AbstractNodeDescriptor getDescriptorAlias();
}

package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CopyableNode;

/**
 * The views of a value item: its descriptor under each type role and a copy of it under each node
 * role.
 */
public interface ValueItemProperties
{
    /**
     * Each get method gives the item's descriptor under one type role; each copy method gives a
     * copy under one node role.
     */
    ContainerType getContainerType();

    Container copyAsContainer();

    ValueNodeType getDefaultOwnerView();

    ValueNode copyAsNodeRef();

    ScalarItemType getDefaultTypeView();

    ScalarItem copyAsAux();

    Controller getDefaultKeyOwner();

    HandleRef copyAsNodeView();

    CopyableNode copyAsCopyable();

    CopyableType getCopyableType();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that holds an item model, giving its owner (the descriptor of its root) and its host
 * (the holder it sits in) at every level of the node hierarchy.
 */
public interface ItemModelHolder
{
    /**
     * Each level of the node hierarchy has an owner and host getter pair, typed for that level.
     */
    ParameterType9 getContainerOwner();

    Container getContainerHost();

    NodeFacet getItemOwner();

    AbstractItem getItemHost();

    BaseObjectKind getBaseObjectOwner();

    BaseObject6 getBaseObjectHost();

    Context2 getComponentOwner();

    Component getComponentHost();

    TypeInfo2 getCopyViewOwner();

    CopyView getCopyViewHost();

    AbstractNode getNodeHost();

    ParameterSource3 getNodeOwner();

    ItemModel getModel();
}

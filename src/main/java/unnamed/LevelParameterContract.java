package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A document parameter with an enabled flag, a level and an amount, seen through its type, its owner
 * and its copies at each level of the node line.
 */
public interface LevelParameterContract extends ParameterContract, DocumentElement
{
    /**
     * The get methods give the type, owner or parent; the copy methods make a new copy at one
     * level of the node line.
     */
    TypeDescriptor getTypeDescriptor();

    OwnerNode getOwnerNode();

    ElementType getElementType();

    DocumentElement copyElement();

    ReplicaCopy getParent();

    ObjectType getObjectType();

    SnapshotNode copySnapshotNode();

    ValueNode copyValueNode();

    Controller getController();

    NodeHost copyNodeHost();

    AbstractNode copyAbstractNode();

    OwnerObject getOwnerObject();
}

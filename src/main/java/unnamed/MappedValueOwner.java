package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ModelObject;

/**
 * A value owner that is a mapped model object, seen through its descriptor and its copies.
 */
public interface MappedValueOwner extends ValueOwner
{
    /**
     * Each type getter names a descriptor of the object, and each copy method returns a copy of it
     * as one kind.
     */
    ModeEvent createModeEvent();

    ObjectType getObjectType();

    Container copyContainer();

    ModelObjectType getModelObjectType();

    ModelObject copyModelObject();

    EntityType getEntityType();

    Entity copyEntity();

    MappingAction getMappingAction();

    Mapping copyMapping();

    BaseType getBaseType();

    AbstractNode copyNode();
}

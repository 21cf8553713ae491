package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * A parameter model that holds a target, seen through its container, its descriptor and its
 * copies at each level of the model.
 */
public interface TargetParameterModel extends ParameterModel
{
    ElementContainer getParentElement();

    /**
     * Each type getter gives the descriptor at one level; each copy method gives a copy typed for
     * that level.
     */
    CoreObject copyCoreObject();

    ModelObjectType getModelObjectType();

    ValueObjectType getValueObjectType();

    ValueObject copyValueObject();

    SettingType getSettingType();

    Setting copySetting();

    EntityType getEntityType();

    Entity copyEntity();
}

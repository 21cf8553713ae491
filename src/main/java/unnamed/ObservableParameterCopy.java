package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Element;
import com.drarovan.ramona.core.ModelObject;

/**
 * A parameter with four double values and a target reference, seen through its kind and its copies at
 * each level of the model.
 */
public interface ObservableParameterCopy
{
    /**
     * The methods come in pairs: a descriptor getter for one level of the model and a clone method
     * giving this parameter at that level.
     */
    ElementType getElementType();

    Element cloneElement();

    BaseObjectType getBaseObjectType();

    BaseObject3 cloneBaseObject();

    ParameterBaseType getParameterBaseType();

    ParameterBase cloneParameterBase();

    ModelObjectType getModelObjectType();

    ModelObject cloneModelObject();

    EntityType getEntityType();

    Entity cloneEntity();

    AbstractNode cloneNode();

    NodeType getNodeType();
}

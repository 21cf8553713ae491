package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that knows its kind: it gives the kind's descriptor under the descriptor roles and a
 * copy of itself under the node roles.
 */
public interface ParameterKindAware
{
    /**
     * Descriptor and copy getters alternate; getParameterHandle and getKind both return a
     * ParameterDefinition.
     */
    ParameterDefinition getParameterHandle();

    Container getContainer();

    SelectRange getParameterKind();

    Element getElement();

    AbstractItem getAbstractItem();

    ComponentKind getComponentKind();

    ParameterDefinition getKind();

    BaseObject6 getBaseObject();

    Context2 getContext2();

    AbstractNode getAbstractNode();

    NodeContext getNodeContext();
}

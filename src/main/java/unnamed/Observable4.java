package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.AbstractNode;

/**
 * A parameter view as its users, descriptor and copies see it.
 */
public interface Observable4
{
    /**
     * getParameterType methods give descriptors, and getParameterView methods give this parameter
     * as another type.
     */
    Container getParameterView();

    NodeFacet getParameterTypeAlt();

    AbstractItem getParameterViewAlt();

    ItemKind getParameterTypeB();

    BaseObject6 getParameterViewB();

    Context2 getParameterTypeC();

    Component getParameterViewC();

    TypeInfo2 getParameterTypeD();

    CopyView getParameterViewD();

    AbstractNode getParameterViewE();

    ParameterSource3 getParameterTypeE();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives copies of itself in the forms its users ask for.
 */
public interface ParameterOwner3
{
    /**
     * The container comes first, then descriptor and copy roles; getSource gives the descriptor
     * last.
     */
    Container getContainer();

    ParameterDelegate getDelegate();

    BaseObject3 getBaseObject();

    ParameterBase7 getBase();

    BooleanParameterDelegate getBooleanDelegate();

    Component getComponent();

    CopyView getCopyView();

    AbstractNode getNode();

    ParameterSource3 getSource();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives its peer in the forms its users ask
 * for.
 */
public interface ParameterHolder3
{
    /**
     * Only the return types tell these views apart.
     */
    ParameterType9 getSource();

    Container getEditor();

    Component getParent();

    TypeInfo2 getDefinition();

    CopyView getHost();

    AbstractNode getView();

    ParameterSource3 getState();
}

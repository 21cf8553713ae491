package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModelObject;

/**
 * Launch settings as their descriptor and copies see them.
 */
public interface ReadableParameterObject
{
    /**
     * Each getter gives one view of the same launch settings object.
     */
    ParameterType9 getContextType();

    Container getContainer();

    ContextOwner getContextOwner();

    CopyableValue getCopyValue();

    AbstractNode getNode();

    ParameterSource3 getSource();

    LinkedContext getLinkedContext();

    ModelObject getCopyBase();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A curve parameter that answers for its type and for copies of itself under the names its users
 * ask for.
 */
public interface ParameterInterface
{
    /**
     * The kind's descriptor; the getters after it give the parameter or a copy of it under other
     * roles.
     */
    TypeDescriptor getType();

    Container getContainerCopy();

    ChangeContext getChangeContext();

    AbstractDocumentObject2 getDocumentObject();

    IntParameterHandle getIndexTag();

    AbstractDocumentObject getParameterObject();

    IndexTag getContextProvider();

    Handle getHandle();

    AbstractNode getNode();

    ParameterSource3 getSource();

    SourceRef getTargetSource();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A collection of child items: its descriptor, its owner and its document under the names its
 * users ask for.
 */
public interface ChildCollection
{
    /**
     * The collection's descriptor. The getters below name its owner and document.
     */
    ParameterType9 getParameterType();

    Container getContainer();

    DocumentRoot getDocumentRoot();

    ContextSource getContextSource();

    AbstractElement getOwnerElement();

    AbstractNode getNode();

    ParameterSource3 getParameterSource();
}

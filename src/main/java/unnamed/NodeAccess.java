package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that gives access to its children, its schema and the factory of its kind.
 */
public interface NodeAccess
{
    int getChildCount();

    /**
     * The factory node and container belong to this node's kind, not to the node itself.
     */
    AbstractNode getFactoryNode();

    ParameterType9 getSchemaType();

    Container getFactoryContainer();

    ParameterSource3 getSchemaSource();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that can stand as the source of a reference: it gives its descriptor under the descriptor
 * roles and a copy of itself under the node roles.
 */
public interface SourceRef
{
    /**
     * Each getter gives this node under one role. Choose by the type the caller needs.
     */
    Container getContainer();

    ConfigFactory getFactory();

    BaseObject8 getBaseObject();

    Controller getController();

    HandleRef getHandle();

    AbstractNode getNode();

    ParameterSource3 getSource();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A theme node that binds slots: its scope under the descriptor roles and a copy of it under the
 * node roles.
 */
public interface BindingHost
{
    /**
     * The node's scope under the descriptor roles. The copy methods give the node again under the
     * node roles.
     */
    ScopeBase getScopeBase();

    Context3 getNodeContext();

    Container copyContainer();

    BaseNode2 copyNode();

    AbstractNode copyAbstractNode();
}

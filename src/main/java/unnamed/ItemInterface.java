package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * An item base asked for a copy of itself and for its mode under the roles it is asked in.
 */
public interface ItemInterface
{
    /**
     * Each getter gives the item under the type one role asks for.
     */
    Container getContainer();

    ModeHandle getModeHandle();

    BaseItem getBaseItem();

    ContextBase getContextBase();

    Node3 getNode3();

    AbstractNode getNode();
}

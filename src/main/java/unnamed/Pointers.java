package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that points at other nodes through reference slots, seen through each of the model
 * views: its kind under the names of the descriptor bases, a copy of it under the names of the
 * node bases.
 */
public interface Pointers
{
    /**
     * Each getter gives the node, or its kind, typed for one model view.
     */
    ParameterType9 getParameterHandle();

    Container getContainer();

    Context3 getContext();

    BaseNode2 getNode();

    AbstractNode getAbstractNode();

    ParameterSource3 getParameterSource();
}

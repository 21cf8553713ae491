package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives snapshots of itself.
 */
public interface ParameterOwner4
{
    /**
     * The wrapper and the view are copies; the others give the descriptor.
     */
    Container getWrapper();

    TypeInfo2 getDescriptor();

    CopyView asBaseObject();

    AbstractNode getParameterView();

    ParameterSource3 getDescriptorSource();
}

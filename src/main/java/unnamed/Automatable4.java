package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A note parameter, as its descriptor and copies give it at each level.
 */
public interface Automatable4
{
    /**
     * Each getter gives the parameter at one level, either as a descriptor or as a copy.
     */
    NodeHost6 getNodeHostDescriptor();

    Container getRamonaCopy();

    AbstractNode getAbstractNodeCopy();

    NodeSource4 getNodeSourceDescriptor();

    Node2 getNodeCopy();

    ChannelHost getChannelHostDescriptor();

    CopyableTarget getCopyableTargetCopy();

    ParameterSource3 getParameterSourceDescriptor();
}

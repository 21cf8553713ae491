package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node of the track hierarchy: it copies itself as a node or container and gives its descriptor.
 */
public interface Hierarchical
{
    /**
     * The same item copied two ways: once as a node and once as a container.
     */
    AbstractNode toNode();

    Container toContainer();

    ParameterType9 getType();

    ParameterSource3 getSource();
}

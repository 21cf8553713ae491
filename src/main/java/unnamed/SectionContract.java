package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A section: a node asked for itself and for its descriptor under the roles it plays.
 */
public interface SectionContract
{
    /**
     * The descriptor of the section; the as-methods below give the section under each role it
     * plays.
     */
    ParameterTypeBase getType();

    Container asContainer();

    ParameterContainerType asParameterContainer();

    PropertyOwner asPropertyOwner();

    AbstractNode asNode();

    ParameterTypeSource asSource();
}

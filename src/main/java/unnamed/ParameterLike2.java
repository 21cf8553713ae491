package unnamed;

import com.drarovan.flt.prefs.TypeDescriptor;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModelObject;

/**
 * A parameter node that gives copies of itself and its descriptor in the forms its users ask for.
 */
public interface ParameterLike2
{
    /**
     * The first three give descriptors; the last three give the node under the Container,
     * ModelObject and AbstractNode roles.
     */
    ParameterType9 asDescriptor();

    TypeDescriptor asTypeDescriptor();

    ParameterSource3 getBase();

    Container asCopy();

    ModelObject asParameterBase();

    AbstractNode asNode();
}

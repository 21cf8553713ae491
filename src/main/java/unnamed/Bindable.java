package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that binds its members to the fields of one shared descriptor; copies and descriptor
 * lookups are offered under the names its implementations override.
 */
public interface Bindable
{
    default AbstractNode copyAsBase()
    {
        return ((AbstractNode) this).copyNode();
    }

    default ParameterType9 getBindingContextAlt()
    {
        return ((AbstractNode) this).getParameterType();
    }

    default ParameterSource3 getBindingContextRoot()
    {
        return (ParameterSource3) ((AbstractNode) this).getParameterSource();
    }
}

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
        // Every default casts this to AbstractNode, so an implementation that is not one throws
        // ClassCastException.
        return ((AbstractNode) this).copyNode();
    }

    default ParameterType9 getBindingContextAlt()
    {
        return ((AbstractNode) this).getParameterType();
    }

    default ParameterSource3 getBindingContextRoot()
    {
        // A descriptor that is not a ParameterSource3 throws ClassCastException here and in
        // parameterSource.
        return (ParameterSource3) ((AbstractNode) this).getParameterSource();
    }

    default ParameterType9 parameterType()
    {
        return ((AbstractNode) this).getParameterType();
    }

    default Context3 context()
    {
        // The parameter type must also be a Context3, or this cast throws.
        return (Context3) ((AbstractNode) this).getParameterType();
    }

    default ParameterSource3 parameterSource()
    {
        return (ParameterSource3) ((AbstractNode) this).getParameterSource();
    }

    /** A copy of this node, under the names of the views that the implementations return. */
    default com.drarovan.ramona.core.Container container()
    {
        // This and the copy methods below return a new copy on each call, never this.
        return ((AbstractNode) this).copyNode();
    }

    default BaseNode2 node()
    {
        // Throws ClassCastException if the copy is not a BaseNode2.
        return (BaseNode2) ((AbstractNode) this).copyNode();
    }

    default AbstractNode abstractNode()
    {
        return ((AbstractNode) this).copyNode();
    }
}

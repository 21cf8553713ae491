package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A value holder seen through its context and through its bundle.
 */
public interface ValueHolderView extends ValueHolder
{
    ParameterType getParameterType();

    Container getContainer();

    ContextRef getContextRef();

    ObjectBase getObjectBase();

    AbstractNode getNode();
}

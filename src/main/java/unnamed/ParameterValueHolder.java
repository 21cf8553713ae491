package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that holds a {@link ParameterValue}, as its users see it: its descriptor and the
 * parameter itself under the names they ask for.
 */
public interface ParameterValueHolder
{
    /**
     * ParameterValueContext extends ParameterContext and implements NodeContext, so the next three
     * can share one descriptor.
     */
    ParameterValueContext getParameterHandle();

    ParameterContext getParameterContext();

    NodeContext getNodeContext();

    /**
     * The parameter itself, typed as each of its users asks.
     */
    Container getContainer();

    ParameterBase getParameterBase();

    AbstractNode getAbstractNode();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ModelObject;

/**
 * A container item as its contexts and its cores see it: the descriptor of its kind and a new core
 * of it, under the names each of them asks for.
 */
public interface ItemContract
{
    /**
     * Getters come in context and core pairs, each typed for the caller that asks.
     */
    ContainerItemContext getContext();

    ModelObject getCore();

    StateProvider getContextState();

    ManagedObject getCoreBase();

    HandleProvider getContextHandle();

    ContainerItemCore getCoreHandle();

    ChannelHost getContextRef();

    ContainerItemCore getCoreRef();

    AbstractNode getCoreNode();

    ContextSource getContextNode();
}

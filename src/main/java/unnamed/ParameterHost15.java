package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A tuning parameter that tells the descriptor of its kind and gives copies of itself.
 */
public interface ParameterHost15
{
    /**
     * Each Type getter gives the descriptor, and the getter after it gives the node in the
     * matching form.
     */
    NodeType getNodeType();

    AbstractNode toNode();

    ModelType getModelType();

    Model toBase();

    ComponentType getComponentType();

    Component toCopy();

    BindingType getBindingType();

    Binding getBinding();

    Container toEditor();

    ContainerType getContainerType();
}

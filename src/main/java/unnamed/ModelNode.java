package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node of the model that answers with its kind and copies itself as a model node.
 */
public abstract class ModelNode extends ScalarItem
{
    protected ModelNode()
    {
    }

    public ModelType getModelType()
    {
        // Throws ClassCastException when the parameter source is not a ModelType.
        return (ModelType) getParameterSource();
    }

    public NodeType getNodeType()
    {
        return getModelType();
    }

    public ModelNode copyAsModel()
    {
        // The cast assumes copyNode gives a ModelNode; otherwise it throws ClassCastException.
        return (ModelNode) copyNode();
    }

    public ModelNode copyModelNode()
    {
        return copyAsModel();
    }

    /** The node that stands for this one in the model: a copy of it. */
    public AbstractNode getModel()
    {
        // Returns a copy, not this node itself.
        return copyAsModel();
    }
}

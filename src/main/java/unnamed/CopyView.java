package unnamed;

import com.drarovan.ramona.core.Node;

/**
 * A node that can be copied as a view of the model.
 */
public abstract class CopyView extends Node
{
    protected CopyView()
    {
    }

    public CopyView copyView()
    {
        return (CopyView) copyNode();
    }

    /**
     * The descriptor of the node's kind, as a view type.
     */
    public TypeInfo2 getViewType()
    {
        return (TypeInfo2) getParameterSource();
    }

    public CopyView getCopyView()
    {
        return copyView();
    }

    /**
     * The descriptor of the node's kind, as a TypeInfo2.
     */
    public TypeInfo getTypeInfo()
    {
        return (TypeInfo) getParameterSource();
    }
}

package unnamed;

import com.drarovan.ramona.core.Node;

/**
 * A node that can be copied as a view of the model.
 */
public abstract class CopyView extends ArchiveRef
{
    protected CopyView()
    {
    }

    public CopyView copyView()
    {
        // The cast requires copyNode to return a CopyView. getCopyView, copyAsCopyView,
        // createCopyView and copyAsView all return this same new copy.
        return (CopyView) copyNode();
    }

    /**
     * The descriptor of the node's kind, as a view type.
     */
    public TypeInfo2 getViewType()
    {
        // Each descriptor getter casts the same getParameterSource result to another role. The
        // descriptor must implement that role, or a ClassCastException follows.
        return (TypeInfo2) getParameterSource();
    }

    public CopyView getCopyView()
    {
        return copyView();
    }

    public CopyView copyAsCopyView()
    {
        return copyView();
    }

    /**
     * The descriptor of the node's kind, as a copy view type.
     */
    public CopyViewType getCopyViewType()
    {
        return (CopyViewType) getParameterSource();
    }

    public CopyView createCopyView()
    {
        return copyView();
    }

    public CopyView copyAsView()
    {
        return copyView();
    }

    /**
     * The descriptor of the node's kind, as the specification of its nodes.
     */
    public SpecView getSpecView()
    {
        return (SpecView) getParameterSource();
    }

    public ParameterSource3 getSourceSpec()
    {
        return (ParameterSource3) getParameterSource();
    }

    public Context2 getContextSpec()
    {
        return (Context2) getParameterSource();
    }

    public TypeInfo2 getTypeInfoSpec()
    {
        return (TypeInfo2) getParameterSource();
    }

    /**
     * The descriptor of the node's kind, as a TypeInfo2.
     */
    public TypeInfo getTypeInfo()
    {
        return (TypeInfo) getParameterSource();
    }

    public ObjectType getObjectType()
    {
        return (ObjectType) getParameterSource();
    }
}

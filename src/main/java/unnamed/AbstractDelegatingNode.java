/*
 * Node that holds another ModelNode as its delegate and answers every inherited kind, type, source
 * and controller accessor with the single DelegatingNodeKind instance. Every inherited copy
 * method, and clone, funnels into copy(), which lets a ParameterCopier duplicate the node.
 */
package unnamed;

public abstract class AbstractDelegatingNode 
        extends ModelNode
        implements DelegateHolder
{
    /**
     * Nothing in this class assigns the delegate, so it stays null until a subclass or other code
     * sets it.
     */
    protected ModelNode delegate;

    protected AbstractDelegatingNode()
    {
        super();
    }
    
    protected final void init()
    {
    }
    
    /**
     * Each call uses a fresh ParameterCopier, and the cast assumes the copier returns a
     * DelegatingNode for this node.
     */
    public DelegatingNode copy()
    {
        com.drarovan.ramona.core.ParameterCopier o = 
                new com.drarovan.ramona.core.ParameterCopier();
        return (DelegatingNode)o.copy(this);
    }
    
    public DelegatingNodeKind getKind()
    {
        return DelegatingNodeKind.INSTANCE;
    }
    
    public ModelNode getDelegate()
    {
        return delegate;
    }

    // The supertypes' accessors all answer with getKind() or copy()

    @Override
    public ParameterType9 getParameterType()
    {
        return getKind();
    }

    @Override
    public com.drarovan.ramona.core.Container copyContainer()
    {
        return copy();
    }

    @Override
    public ModelNodeKind getModelNodeKind()
    {
        return getKind();
    }

    @Override
    public ModelNode copyModelNode()
    {
        return copy();
    }

    @Override
    public ScalarItemKind getScalarItemKind()
    {
        return getKind();
    }

    @Override
    public ScalarItem copyScalarItem()
    {
        return copy();
    }

    @Override
    public Controller getController()
    {
        return getKind();
    }

    @Override
    public HandleRef copyHandleRef()
    {
        return copy();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode copyAbstractNode()
    {
        return copy();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getKind();
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * Link info is the delegate itself, so it is null whenever getDelegate() is.
     */
    @Override
    public ModelNode getLinkInfo()
    {
        return getDelegate();
    }
    
}

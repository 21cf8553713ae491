package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the objects of a document: the level between HandleRef and BaseObject8, whose
 * descriptors are {@link ConfigFactory}s.
 */
public abstract class DocumentObject extends HandleRef
{
    protected DocumentObject()
    {
    }

    /** Called once the object has been read from a document; subclasses create what reading left out. */
    public void readFrom(final com.drarovan.ramona.serial.Deserializer deserializer)
    {
        onDeserialized(deserializer);
    }

    // Copies and the descriptor of the node's kind, under the names the document objects ask for

    public com.drarovan.ramona.core.Container createContainerCopy()
    {
        // Each of these copies is cast to the type its name asks for; a copy of another type
        // throws ClassCastException.
        return (com.drarovan.ramona.core.Container) copyNode();
    }

    public DocumentObject createObjectCopy()
    {
        return (DocumentObject) copyNode();
    }

    /** The object's elements: its children, under the name the document objects ask for. */
    public java.util.List getElements()
    {
        return getChildren();
    }

    public com.drarovan.ramona.core.Container getElement(final int index)
    {
        return getChild(index);
    }

    public AbstractDocumentObject createDocumentObjectCopy()
    {
        return (AbstractDocumentObject) copyNode();
    }

    public Handle createHandleCopy()
    {
        return (Handle) copyNode();
    }

    public AbstractNode createNodeCopy()
    {
        return copyNode();
    }

    /**
     * These three read the same parameter source, each cast to the role asked for; a mismatch
     * throws ClassCastException.
     */
    public ParameterRefProvider getRefProvider()
    {
        return (ParameterRefProvider) getParameterSource();
    }

    public IntParameterHandle getIntParameterHandle()
    {
        return (IntParameterHandle) getParameterSource();
    }

    public IndexTag getIndexTag()
    {
        return (IndexTag) getParameterSource();
    }

    /** A change of a node inside a document also goes onto the document's undo history. */
    @Override
    protected void recordChange(final Object key, final AbstractNode node, final Object newValue)
    {
        // The base records first. The walk up to the root follows, and only a root that is a
        // Document puts the change on its undo history, so a subtree not yet in a document records
        // nothing there.
        super.recordChange(key, node, newValue);
        AbstractNode root = this;
        while (root.getParentNode() != null)
            root = root.getParentNode();
        if (root instanceof Document)
            ((Document) root).recordUndo(node, key);
    }

    /** The nearest clip at or above this node, or null outside any clip. */
    public ClipNode getClipNode()
    {
        return (ClipNode) findAncestor(ClipNode.class);
    }

    /** The document this node is in (or is), or null while it is in none. */
    public Document getDocumentNode()
    {
        // Null until the node sits under a Document, so callers must check before use.
        return (Document) findAncestor(Document.class);
    }

    /** The nearest node at or above this one that parameters sit in, or null while there is none. */
    public ParamNodeBase getParamNodeBase()
    {
        return (ParamNodeBase) findAncestor(ParamNodeBase.class);
    }
}

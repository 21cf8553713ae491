package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A widget that is an element of an editor: it finds the element that holds it, and the editor
 * above it.
 */
public abstract class ElementBase extends Widget
{
    protected ElementBase()
    {
    }

    public ElementBase copyElementBase()
    {
        return (ElementBase) copyNode();
    }

    /**
     * The descriptor of the node's kind, as an ElementKind.
     */
    public ElementKind getElementKind()
    {
        // The cast throws ClassCastException if the parameter source is not an ElementKind.
        return (ElementKind) getParameterSource();
    }

    /**
     * The node that holds this element, or null when it is not held by an element holder.
     */
    public ParentElement getParentElement()
    {
        final AbstractNode parent = getParentNode();
        // A parent of any other type gives null rather than a cast failure.
        return parent instanceof ParentElement ? (ParentElement) parent : null;
    }

    /**
     * The nearest node above this element that holds an editor, or null.
     */
    public EditorContainer getEditorContainer()
    {
        // The search starts at the parent, so this element itself is never returned. The walk
        // stops at the root.
        for (AbstractNode node = getParentNode(); node != null; node = node.getParentNode())
        {
            if (node instanceof EditorContainer)
            {
                return (EditorContainer) node;
            }
        }
        return null;
    }

    /**
     * The nearest node above this element that is an editor, or null.
     */
    public EditorNode getEditorNode()
    {
        // As above, the walk starts at the parent and returns the first EditorNode found going up.
        for (AbstractNode node = getParentNode(); node != null; node = node.getParentNode())
        {
            if (node instanceof EditorNode)
            {
                return (EditorNode) node;
            }
        }
        return null;
    }
}

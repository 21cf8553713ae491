package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.List;

/**
 * A document element: a node that creates its members when it is made new (or reads them from a
 * document), is destroyed once, and gives its child nodes by index.
 */
public abstract class BaseElement extends com.drarovan.ramona.core.Node
{
    protected BaseElement()
    {
    }

    /** Creates the element's members when it is made new; subclasses create theirs after this. */
    protected void onCreate()
    {
        // This creates the members; subclasses call it before they create their own.
        activate();
    }

    /** Reads the element from a document; subclasses create the members the document left out. */
    public void read(final com.drarovan.ramona.serial.Deserializer deserializer)
        throws com.drarovan.base.serial.InvalidDocumentException
    {
        // Loading reads the members from the document instead of creating them.
        load(deserializer);
    }

    protected void onAttach()
    {
        activate();
    }

    /** Destroys the element and the children it owns. */
    public void onDestroy()
    {
        // Destroying and deleting do the same thing: both dispose the element.
        dispose();
    }

    public void onDelete()
    {
        dispose();
    }

    /** Takes a target that was attached to this element into its owned children. */
    protected void onTargetAttached(final AbstractNode target)
    {
        adopt(target);
    }

    public List getChildren()
    {
        return getChildNodes();
    }

    public List getSlots()
    {
        return getChildNodes();
    }

    public Container getChild(final int index)
    {
        // The index must lie within the child nodes.
        return getChildNodes().get(index);
    }

    /**
     * The descriptor of the element's kind, as a hub.
     */
    public Hub getHub()
    {
        // The parameter source must be a Hub, or the cast fails.
        return (Hub) getParameterSource();
    }

    public BaseElement copyBaseElement()
    {
        return (BaseElement) copyNode();
    }

    public AbstractNode getNode(final int index)
    {
        return getChildNodes().get(index);
    }
}

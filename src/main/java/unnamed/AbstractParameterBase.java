package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ModelNode;

import java.util.List;

/**
 * Base of the parameter nodes that keep their slots as child nodes: gives the children by index
 * and answers the access checks under the names its subclasses use.
 */
public abstract class AbstractParameterBase extends BaseElement
{
    protected AbstractParameterBase()
    {
    }

    /** Sets the node up as the node base does; no check of this step can fail. */
    @Override
    protected void init()
    {
        initialize();
    }

    public List listChildren()
    {
        return getChildNodes();
    }

    public AbstractNode getChildSlot(final int index)
    {
        // An index outside the child list throws, per the List.get contract.
        return getChildNodes().get(index);
    }

    public boolean isAccessValid()
    {
        return isAccessAllowed();
    }

    public boolean isValidState()
    {
        return isConsistent();
    }

    public boolean _isFrozen()
    {
        return isFrozen();
    }

    protected void attachNode(final AbstractNode child)
    {
        adopt(child);
    }

    // The change notices under the names the subclasses use: each records the change as
    // notifyBeforeChange does.

    protected void beforeFeatureChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        notifyBeforeChange(key, node, newValue, owned);
    }

    protected void linkValue(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        notifyBeforeChange(key, node, newValue, owned);
    }

    protected void willChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        notifyBeforeChange(key, node, newValue, owned);
    }

    protected void notifyChildInserting(final Object key, final AbstractNode node, final Object child, final int index)
    {
        beforeChildAdded(key, node, child, index);
    }

    protected void notifyChildRemoving(final Object key, final AbstractNode node, final Object child, final int index,
        final boolean owned)
    {
        // Unlike insertion, a removal also carries whether the child was owned.
        beforeChildRemoved(key, node, child, index, owned);
    }

    protected void notifyChildrenRemoving(final Object key, final AbstractNode node)
    {
        // Clearing all children is recorded as one change, with no child or index.
        recordClear(key, node);
    }

    /** Adopts a model node given as such; its runtime class is a node. */
    protected void registerChild(final ModelNode child)
    {
        // The cast makes Java pick the AbstractNode overload. Without it the call would resolve to
        // this method and recurse forever.
        registerChild((AbstractNode) child);
    }

    /** Adopts the node as a child, under the name the slot setters call it. */
    protected void setSecondaryValue3(final AbstractNode child)
    {
        // Same adoption as attachNode.
        adopt(child);
    }
}

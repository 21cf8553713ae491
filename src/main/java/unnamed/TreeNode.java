package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the nodes of a tree view: a node in a context that shows data of its kind, with a slot
 * before, between and after its items where a dragged object may be dropped.
 */
public abstract class TreeNode extends BaseNode2
{
    private final List<SlotView> slots = new ArrayList<>();

    private NodeContext nodeContext;

    protected TreeNode()
    {
    }

    protected void setContext(final NodeContext context)
    {
        assert Preconditions.check(context != null);
        nodeContext = context;
    }

    public NodeContext getNodeContext()
    {
        return nodeContext;
    }

    /** Sets the node up in its context; the node shows no data yet. */
    protected void setupNode()
    {
        assert Preconditions.check(nodeContext != null);
        // Needs a context first; slots from earlier data are dropped, so the node starts empty.
        slots.clear();
    }

    /** Ends the set-up: the node is built and finished. */
    public void completeInit()
    {
        finishInit();
    }

    protected abstract NodeDescriptor getDescriptor();

    public abstract String getTypeId();

    public abstract NodeKind getKind();

    /** Takes the data if it is of the node's kind. */
    protected abstract boolean setData(NodeData data);

    protected abstract int getItemCount();

    protected abstract SlotView createSlotView(int predecessor, int successor);

    protected abstract boolean acceptsDrop(DragObject dragObject);

    /**
     * Shows the data when the node accepts it: one slot before each item and one after the last.
     */
    public boolean update(final NodeData data)
    {
        // Data of another kind leaves the current slots untouched.
        if (!setData(data))
        {
            return false;
        }
        slots.clear();
        final int count = getItemCount();
        // Gives count + 1 slots: for 2 items the pairs are (-1,0), (0,1), (1,-1); with no items,
        // one slot (-1,-1).
        for (int i = 0; i <= count; i++)
        {
            slots.add(createSlotView(i - 1, i < count ? i : -1));
        }
        return true;
    }

    public List<SlotView> getSlots()
    {
        // A read-only view, so it also shows slots from later rebuilds.
        return Collections.unmodifiableList(slots);
    }

    /** Whether the dragged object may be dropped on the node. */
    public boolean canDrop(final DragObject dragObject)
    {
        // A null drag object is refused before acceptsDrop is asked.
        return dragObject != null && acceptsDrop(dragObject);
    }
}

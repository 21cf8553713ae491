package unnamed;

import com.drarovan.flt.document.core.master.MasterContext;
import com.drarovan.ramona.core.AbstractNode;

import java.util.Collection;
import java.util.List;

/**
 * The edit rules of a kind of region node: which nodes they handle, which edits the nodes allow,
 * how a move maps them, and the edit action that acts on them.
 */
public abstract class RegionRules
{
    protected RegionRules()
    {
    }

    /** The edit action that acts on the nodes. */
    public abstract AbstractClipEditAction createEditAction();

    protected abstract boolean canHandleItem(ScalarItem item);

    public abstract boolean canHandle(AbstractNode node);

    /** The name of the kind of region. */
    public abstract String getName();

    protected abstract int getTypeId();

    protected abstract int getGroupId();

    public abstract boolean isResizable();

    public abstract boolean canMerge(Collection nodes);

    protected abstract double getItemValue(ScalarItem item);

    public abstract boolean isMovable();

    public abstract boolean isCopyable();

    public abstract boolean canPaste(Collection nodes, EditContext context);

    public abstract boolean isDeletable();

    /** Moves the node by the offset, adding the node that moved to the collection. */
    public abstract void move(Collection moved, AbstractNode node, double offset, MasterContext context, boolean snap);

    /**
     * Moves the node by the offset: the node that a move of it changes (its source) takes the
     * offset, snapped to the edit quantum when asked, and is added to the collection. The target,
     * when given, is the node it is moved onto and must be handled by these rules.
     */
    public void move(final Collection moved, final AbstractNode node, final double offset, final MasterContext context, final AbstractNode target, final boolean snap)
    {
        // A target that other rules handle is refused, but only when assertions are enabled.
        assert Checks.checkArgument(target == null || canHandle(target));
        // The node that actually moves is the one mapSource gives, which may differ from the node
        // passed in.
        final AbstractNode source = mapSource(node);
        // Only positioned items get a new position; any other source is still reported as moved.
        if (source instanceof ScalarItem)
        {
            final ScalarItem item = (ScalarItem) source;
            final double position = item.getPosition() + offset;
            // Snapping quantizes the resulting position, not the offset itself.
            item.setPosition(snap ? TimeMath.quantize(position) : position);
        }
        // Added whatever its type, so callers see every node the move touched.
        moved.add(source);
    }

    /** Adds the nodes between the two positions to the collection. */
    public abstract void collectTargets(ParamNode node, TimePosition start, TimePosition end, Collection targets);

    /**
     * Maps a node to the one a move of it changes; the shared move adds that node, not the one
     * given.
     */
    public abstract AbstractNode mapSource(AbstractNode node);

    public abstract AbstractNode mapTarget(AbstractNode node);

    public abstract AbstractNode mapEnd(AbstractNode node);

    public abstract AbstractNode mapStart(AbstractNode node);

    /** The result of an edit of the nodes of the list at the value. */
    public abstract EditResult createResult(List nodes, AbstractNode node, double value, EditContext context);
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Base of the resolvers that tell an edit tool where its cursor can go on a node, what it finds
 * there, and how far a selection may move or snap.
 */
public abstract class AbstractResolver implements Selector
{
    protected AbstractResolver()
    {
    }

    public abstract ResolveResult findEntry(ParamTarget target);

    public abstract TimePosition nextPosition(ParamNode node, TimePosition position);

    public abstract TimePosition previousPosition(ParamNode node, TimePosition position);

    /** Adds the positions between the two positions to the results. */
    public abstract void collectRange(ParamNode node, TimePosition begin, TimePosition end, Collection results);

    public abstract TimePosition findPrevious(ParamNode node, TimePosition position, boolean exclusive);

    public abstract TimePosition findNext(ParamNode node, TimePosition position, boolean exclusive);

    /** True when the tool may work on the node found at a position. */
    public abstract boolean accepts(ParamNode node, AbstractNode found);

    public abstract AbstractNode lookup(ParamTarget target, TimePosition position, boolean prior);

    public abstract AbstractNode lookupAt(ParamTarget target, TimePosition position);

    /** The lowest position the selected parameters reach between the times. */
    protected abstract double computeLowerBound(SelectionState selection, Set selectedParams, double startTime, double endTime);

    protected abstract double computeUpperBound(SelectionState selection, Set selectedParams, double startTime, double endTime);

    /** The next position on the curve a move snaps to. */
    protected abstract double nextSnap(double position, Curve curve, SelectionState selection);

    protected abstract double previousSnap(double position, Curve curve, SelectionState selection);

    /** How far a move may go forward from the position before it hits another target. */
    protected abstract Double nextLimit(SelectionState selection, List targets, double position);

    /**
     * Same boxed result as nextLimit, for moves backward.
     */
    protected abstract Double previousLimit(SelectionState selection, List targets, double position);
}

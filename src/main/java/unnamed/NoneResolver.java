/*
 * Resolver that resolves nothing. Every entry, node and position lookup returns null, collectRange
 * adds nothing, and the limit methods return unbounded infinities. It still does real work for
 * access checks, for selection bounds over the curves of the selected attributes, and for snapping
 * to the points of a curve. A shared instance is available from getInstance.
 */
package unnamed;

import com.drarovan.flt.document.core.master.AccessPolicy;
import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NoneResolver extends AbstractResolver {
    /**
     * Shared instance returned by getInstance.
     */
    private static final NoneResolver INSTANCE = new NoneResolver();

    @Override
    public ResolveResult findEntry(ParamTarget target) {
        return null;
    }

    @Override
    public TimePosition nextPosition(ParamNode node, TimePosition t) {
        return null;
    }

    @Override
    public TimePosition previousPosition(ParamNode node, TimePosition t) {
        return null;
    }

    /**
     * Leaves results untouched, so callers receive no entries for any range.
     */
    @Override
    public void collectRange(ParamNode node, TimePosition timeBegin, TimePosition timeEnd, Collection results) {
    }

    @Override
    public TimePosition findPrevious(ParamNode node, TimePosition t, boolean ex) {
        return null;
    }

    @Override
    public TimePosition findNext(ParamNode node, TimePosition t, boolean ex) {
        return null;
    }

    public TargetNode findNode(ParamTarget target, TimePosition time) {
        return null;
    }

    public TargetNode findNodeChecked(ParamTarget target, TimePosition time, boolean prior) {
        return null;
    }

    public static NoneResolver getInstance() {
        return INSTANCE;
    }

    /**
     * Denies access when the target has no attribute and allows it when the node has no access
     * policy. With a policy, only a non-null resource key is checked against it; when assertions
     * are off a null key skips the policy and access is allowed.
     */
    public boolean isAccessible(ParamNode node, TargetNode targetNode) {
        Attribute attribute = targetNode.getAttribute();
        if (attribute == null) {
            return false;
        } else {
            AccessPolicy policy = node.getAccessPolicy();
            if (policy != null) {
                String resourceKey = node.getResourceKey();

                assert Checks.checkArgument(resourceKey != null);

                if (resourceKey != null && !(policy).allows(attribute, resourceKey)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Takes the minimum of 0 and every selected curve's start, so the result is never above 0:
     * starts 2 and -1 give -1, while starts 2 and 5 give 0.
     */
    @Override
    protected double computeLowerBound(SelectionState selection, Set selectedParams, double startTime,
        double endTime) {
        double ret = 0.0D;
        assert Checks.checkState(!selectedParams.isEmpty());

        List<Attribute> attributes = selection.getModel().getSelection().getAttributes();

        // Iterates over a copied list of the attributes' curves.
        for (Iterator it = new ArrayList<>(attributes.stream().map(Attribute::getCurve).toList()).iterator(); it.hasNext();) {
            Curve curve = (Curve) it.next();
            ret = Math.min(ret, curve.getStart());
        }

        return ret;
    }

    /**
     * Takes the maximum of 0 and every selected curve's end, so the result is never below 0: ends
     * -3 and -1 give 0.
     */
    @Override
    protected double computeUpperBound(SelectionState selection, Set selectedParams, double startTime,
        double endTime) {
        double ret = 0.0D;
        assert Checks.checkState(!selectedParams.isEmpty());

        List<Attribute> attributes = selection.getModel().getSelection().getAttributes();

        for (Iterator it = new ArrayList<>(attributes.stream().map(Attribute::getCurve).toList()).iterator(); it.hasNext();) {
            Curve curve = (Curve) it.next();
            ret = Math.max(ret, curve.getEnd());
        }

        return ret;
    }

    /**
     * Returns the next point position after position, or POSITIVE_INFINITY when the curve has no
     * points or none is found.
     */
    @Override
    protected double nextSnap(double position, Curve curve, SelectionState selection) {
        assert Checks.checkState(curve instanceof PointCurve);

        List points = curve.getPoints();
        ScalarItem item;
        if (!points.isEmpty()) {
            item = (ScalarItem)PositionSearch.findAfter(points, position);
            // A point exactly at position is skipped by searching again from 0.001 later; Math.max
            // then keeps the result from landing before position.
            if (item != null && item.getPosition() == position) {
                item = (ScalarItem)PositionSearch.findAfter(points, position + 1.0E-3D);
            }

            return item != null ? Math.max(item.getPosition(), position) : Double.POSITIVE_INFINITY;
        } else {
            return Double.POSITIVE_INFINITY;
        }
    }

    /**
     * Mirror of nextSnap: returns the previous point position, or NEGATIVE_INFINITY when there is
     * none.
     */
    @Override
    protected double previousSnap(double position, Curve curve, SelectionState selection) {
        assert Checks.checkState(curve instanceof PointCurve);

        List points = curve.getPoints();
        ScalarItem item;
        if (!points.isEmpty()) {
            item = (ScalarItem)PositionSearch.findBefore(points, position);
            // A point exactly at position is skipped by searching again from 0.001 earlier;
            // Math.min keeps the result from landing after position.
            if (item != null && item.getPosition() == position) {
                item = (ScalarItem)PositionSearch.findBefore(points, position - 1.0E-3D);
            }

            return item != null ? Math.min(item.getPosition(), position) : Double.NEGATIVE_INFINITY;
        } else {
            return Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * No upper limit is imposed on movement.
     */
    @Override
    protected Double nextLimit(SelectionState selection, List targets, double position) {
        return Double.POSITIVE_INFINITY;
    }

    /**
     * No lower limit is imposed on movement.
     */
    @Override
    protected Double previousLimit(SelectionState selection, List targets, double position) {
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * The cast throws ClassCastException for any node that is not a TargetNode.
     */
    @Override
    public boolean accepts(ParamNode node, AbstractNode abstractNode) {
        return this.isAccessible(node, (TargetNode)abstractNode);
    }

    /**
     * Delegates to findNodeChecked, so the result is always null.
     */
    @Override
    public AbstractNode lookup(ParamTarget target, TimePosition time, boolean prior) {
        return this.findNodeChecked(target, time, prior);
    }

    /**
     * Delegates to findNode, so the result is always null.
     */
    @Override
    public AbstractNode lookupAt(ParamTarget target, TimePosition time) {
        return this.findNode(target, time);
    }
}

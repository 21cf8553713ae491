package unnamed;

import java.util.List;

/**
 * A timeline whose children are walked forwards or backwards, with an optional anchor child.
 */
public interface Timeline
{
    Anchor getAnchor();

    /**
     * True when a walk visits only the children listed for its direction.
     */
    boolean isFiltered();

    List getForwardChildren();

    List getReverseChildren();

    /** The earliest position of the children that are items, or positive infinity when none is. */
    default double getLowerBound()
    {
        double bound = Double.POSITIVE_INFINITY;
        // Only the forward children are scanned, whatever isFiltered says; children that are not
        // ScalarItem are skipped.
        for (final Object child : getForwardChildren())
        {
            if (child instanceof ScalarItem)
                bound = Math.min(bound, ((ScalarItem) child).getPosition());
        }
        // With no items the bounds cross, lower above upper, which callers can take as empty.
        return bound;
    }

    /** The latest position of the children that are items, or negative infinity when none is. */
    default double getUpperBound()
    {
        double bound = Double.NEGATIVE_INFINITY;
        for (final Object child : getForwardChildren())
        {
            if (child instanceof ScalarItem)
                bound = Math.max(bound, ((ScalarItem) child).getPosition());
        }
        return bound;
    }
}

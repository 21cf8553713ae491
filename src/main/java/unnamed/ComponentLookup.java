package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Orientation;

import java.util.function.Consumer;

/**
 * Finds components in a component tree and gives their coordinates in an ancestor, where children
 * are stacked in order along the orientation.
 */
public final class ComponentLookup
{
    private ComponentLookup()
    {
    }

    /** Calls the consumer for each component of the type below the root, descending into matches. */
    public static <T> void forEach(final Component root, final Class<T> type, final Consumer<T> consumer)
    {
        forEach(root, type, consumer, true);
    }

    /** Calls the consumer for each component of the type below the root; with false, matches are not descended into. */
    public static <T> void forEach(final Component root, final Class<T> type, final Consumer<T> consumer, final boolean descendIntoMatches)
    {
        // The root itself is never tested, only its descendants.
        for (final Component child : root.getChildComponents())
        {
            final boolean matches = type.isInstance(child);
            if (matches)
                consumer.accept(type.cast(child));
            // Components that do not match are always searched. A match is passed to the consumer
            // before its own descendants.
            if (!matches || descendIntoMatches)
                forEach(child, type, consumer, descendIntoMatches);
        }
    }

    /** The first component below the root, depth first, that the filter accepts; null when there is none. */
    public static Component find(final Component root, final NodeFilter filter)
    {
        // Descends into every component.
        return search(root, filter, component -> true);
    }

    /**
     * The first component below the root, depth first, that the filter accepts, descending only into
     * the components that descend accepts; null when there is none.
     */
    public static Component search(final Component root, final NodeFilter filter, final NodeFilter descend)
    {
        for (final Component child : root.getChildComponents())
        {
            // A match is returned without searching its subtree. A child's subtree is searched
            // before its later siblings.
            if (filter.accepts(child))
                return child;
            if (descend.accepts(child))
            {
                final Component found = search(child, filter, descend);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The coordinate of a point at the offset into the slot, along the lane. */
    public static long slotCoordinate(final ClipSlotPosition slot, final long offset, final Component lane, final Orientation orientation)
    {
        // Only the slot start and offset count, e.g. start 100 and offset 20 give 120.
        return slot.getStart() + offset;
    }

    /**
     * The coordinate in the ancestor of a point at the offset into the component, where each
     * component's children are stacked along the orientation; the offset alone when the component
     * is not below the ancestor.
     */
    public static long componentCoordinate(final Component component, final long offset, final Component ancestor, final Orientation orientation)
    {
        final long position = positionIn(ancestor, component, orientation);
        // A negative position means the component is not below the ancestor, so only the offset is
        // returned.
        return (position < 0 ? 0 : position) + offset;
    }

    /**
     * Sums the sizes of the siblings passed on the way down to the target; -1 when the target is
     * not below the parent. Example: with children of size 30 and 50, a target at 10 inside the
     * second child gives 30 + 10 = 40.
     */
    private static long positionIn(final Component parent, final Component target, final Orientation orientation)
    {
        long position = 0;
        for (final Component child : parent.getChildComponents())
        {
            if (child == target)
                return position;
            final long inner = positionIn(child, target, orientation);
            if (inner >= 0)
                return position + inner;
            // A child's size counts only once the search has passed it.
            position += child.sizeIn(orientation);
        }
        return -1;
    }

    /** How far a drag in the given state has moved the component's content. */
    public static DoublePoint offset(final DragState dragState, final Component component)
    {
        // Only a track group under an active drag has moved; a null state gives zero.
        if (dragState != null && dragState.isActive() && component instanceof TrackGroupNode)
            return ((TrackGroupNode) component).getDragOffset();
        return new DoublePoint(0.0, 0.0);
    }
}

/*
 * Singleton collector that gathers the lanes lying in the rectangle spanned by the lanes of two
 * grid positions, keeping those that matches accepts for the given node.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public class SelectionRegionCollector extends SelectionCollector {
    private static final SelectionRegionCollector INSTANCE;

    public static SelectionRegionCollector getInstance() {
        return INSTANCE;
    }

    private SelectionRegionCollector() {
    }

    @Override
    public void collectInRegion(final ParamNode shift, final TimePosition start, final TimePosition anEnd, final Collection collection) {
        // Both positions must be GridPosition instances whose lane is a Lane, or the casts throw.
        final Lane startPosition = (Lane) ((GridPosition)start).getLane();
        final Lane endPosition = (Lane) ((GridPosition)anEnd).getLane();
        // If either position has no lane, nothing is collected.
        if (startPosition == null || endPosition == null) {
            return;
        }
        // Only the start lane's owner is searched; with no owner, nothing is collected.
        final Document arrangement = (Document)startPosition.getOwner();
        if (arrangement != null) {
            // The bounds take the minimum start and top and the maximum end and bottom, so the
            // order of start and end does not matter. For example, lanes spanning 4 to 8 and 2 to
            // 6 give a search range of 2 to 8.
            for (final Lane clip : (List<Lane>) arrangement.findLanes(Math.min(startPosition.getStart(), endPosition.getStart()), Math.max(startPosition.getEnd(), endPosition.getEnd()), Math.min(startPosition.getTop(), endPosition.getTop()), Math.max(startPosition.getBottom(), endPosition.getBottom()))) {
                if (this.matches(clip, shift)) {
                    collection.add(clip);
                }
            }
        }
    }

    static {
        INSTANCE = new SelectionRegionCollector();
    }
}

package unnamed;

import java.util.List;

/**
 * Steps the edit cursor through the positions of the arranger's root group.
 */
public final class CursorNavigation
{
    private static final CursorNavigation INSTANCE = new CursorNavigation();

    private CursorNavigation()
    {
    }

    public static CursorNavigation getInstance()
    {
        return INSTANCE;
    }

    /** The position before the given one, or null when it is the first or not among them. */
    public TimePosition getPrevious(final ParamNode node, final TimePosition position)
    {
        final List<TimePosition> positions = node.getArranger().getDocument().getRootGroup().getCursorPositions(true);
        // Positions are matched with equals; indexOf gives -1 when absent and 0 for the first, and
        // both yield null.
        final int index = positions.indexOf(position);
        // Example: index 3 gives the position at index 2.
        return index <= 0 ? null : positions.get(index - 1);
    }
}

package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A clip as a node of the model; clips are ordered by the place the selection gives them.
 */
public interface ClipNode
{
    /** The places of this node and the other one in the selection's order. */
    default List<Integer> resolveSelection(final SelectionState state, final ClipNode other)
    {
        // Both places come from the same state; the list always has two entries, with this node's
        // first.
        return Arrays.asList(state.indexOf(this), state.indexOf(other));
    }
}

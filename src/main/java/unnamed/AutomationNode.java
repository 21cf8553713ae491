package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * An automation lane as a node of the model; automation lanes are ordered by the place the selection gives them.
 */
public interface AutomationNode
{
    /** The places of this node and the other one in the selection's order. */
    default List<Integer> resolveSelection(final SelectionState state, final AutomationNode other)
    {
        // This node's place comes first in the list, then the other's.
        return Arrays.asList(state.indexOf(this), state.indexOf(other));
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What an edit of region nodes produced: the nodes it changed or made.
 */
public class EditResult
{
    private final List<Object> nodes;

    public EditResult(final List<?> nodes)
    {
        // Copied, so later changes to the given list do not change the result.
        this.nodes = new ArrayList<>(nodes);
    }

    public List<Object> getNodes()
    {
        return Collections.unmodifiableList(nodes);
    }
}

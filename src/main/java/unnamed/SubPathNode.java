package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path of named segments that can take children, matched exactly or fuzzily by its segments.
 */
public class SubPathNode implements PathNode
{
    private final PathMatchMode matchMode;
    private final List<String> segments;

    public SubPathNode(final PathMatchMode matchMode, final List<String> segments)
    {
        // The asserts run only when assertions are on.
        assert matchMode != null && segments != null;
        this.matchMode = matchMode;
        // Copying first means later changes to the caller's list do not show here, and the result
        // cannot be changed.
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public PathMatchMode getMatchMode()
    {
        return matchMode;
    }

    @Override
    public List getEntries()
    {
        return segments;
    }

    /**
     * This path with the segments of the given slash-separated path added at its end.
     */
    public SubPathNode appendChild(final String path)
    {
        // This node stays as it is; the result is a new node with the same match mode.
        final List<String> list = new ArrayList<>(segments);
        list.addAll(PathFactory.split(path));
        return new SubPathNode(matchMode, list);
    }

    @Override
    public String toString()
    {
        // For the segments a and b this gives "a/b".
        return String.join("/", segments);
    }
}

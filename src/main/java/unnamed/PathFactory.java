package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes paths from their slash-separated text.
 */
public final class PathFactory
{
    private static final PathFactory INSTANCE = new PathFactory();

    public static PathFactory getInstance()
    {
        return INSTANCE;
    }

    private PathFactory()
    {
    }

    public PathNode createPath(final PathMatchMode matchMode, final String path)
    {
        // The path is split first, so "a//b/" and "/a/b" give the same two segments.
        return new SubPathNode(matchMode, split(path));
    }

    /**
     * The segments of a slash-separated path; empty segments are left out.
     */
    static List<String> split(final String path)
    {
        // Checked only with assertions enabled; otherwise a null path throws NullPointerException
        // at split.
        assert path != null;
        final List<String> segments = new ArrayList<>();
        // String.split keeps a leading empty segment and drops trailing ones; the check below
        // removes the rest.
        for (final String segment : path.split("/"))
        {
            if (!segment.isEmpty())
            {
                segments.add(segment);
            }
        }
        return segments;
    }
}

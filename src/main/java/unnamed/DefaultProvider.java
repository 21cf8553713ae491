package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Gives the default path: the empty path, which stands for anywhere and restricts nothing when it is
 * combined with another.
 */
public final class DefaultProvider
{
    /**
     * The one shared default path: it has no entries and prints as the empty string.
     */
    private static final PathNode DEFAULT = new PathNode()
    {
        @Override
        public List getEntries()
        {
            // Collections.emptyList is immutable, so no caller can add entries to the shared path.
            return Collections.emptyList();
        }

        @Override
        public String toString()
        {
            return "";
        }
    };

    private DefaultProvider()
    {
    }

    public static PathNode getDefault()
    {
        return DEFAULT;
    }
}

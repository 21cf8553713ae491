package unnamed;

import java.util.List;

/**
 * A named collection of action entries.
 */
public interface ActionCollection
{
    String getName();

    /**
     * A raw list; nothing here fixes the type of the entries.
     */
    List getEntries();
}

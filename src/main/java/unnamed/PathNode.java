package unnamed;

import java.util.List;

/**
 * A path made of entries, walked from the first to the last.
 */
public interface PathNode {

    /**
     * A raw List: entries are untyped, so callers cast them.
     */
    List getEntries();
}

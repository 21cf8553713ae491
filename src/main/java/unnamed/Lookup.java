package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What a processing step reads from its input: the kinds of the entries of its path.
 */
public class Lookup {
    private final List kinds;

    public Lookup(final List kinds) {
        // This is a read-only view: later changes to the caller's list still show through.
        this.kinds = Collections.unmodifiableList(kinds);
    }

    public List getKinds() {
        return kinds;
    }
}

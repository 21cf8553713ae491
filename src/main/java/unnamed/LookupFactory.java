package unnamed;

import java.util.List;

/**
 * Creates the lookups of processing steps.
 */
public class LookupFactory {

    public Lookup create(final List kinds) {
        // Each call wraps the list in a new read-only Lookup.
        return new Lookup(kinds);
    }
}

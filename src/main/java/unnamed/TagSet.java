package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The tags of a document.
 */
public class TagSet {
    private final Set tags = new LinkedHashSet();

    public void setTags(final Set newTags) {
        // The old tags are cleared first, so a null set throws only after they are gone;
        // duplicates collapse, in the order the given set is iterated.
        tags.clear();
        tags.addAll(newTags);
    }

    public Set getTags() {
        // A read-only view that shows later calls to setTags.
        return Collections.unmodifiableSet(tags);
    }
}

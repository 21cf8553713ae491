package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Strings kept once each and addressed by index.
 */
public class StringTable {
    private final List<String> strings = new ArrayList<>();
    private final Map<String, Integer> indexes = new HashMap<>();

    /** Returns the index of the string, adding it on first use. */
    public int intern(final String string) {
        // The lookup comes first, so a repeated string keeps the index it got the first time.
        final Integer index = indexes.get(string);
        if (index != null) {
            return index;
        }
        strings.add(string);
        // Each index is a position in strings, so the list and the map must stay in step. The
        // first string gets 0 and the second gets 1.
        indexes.put(string, strings.size() - 1);
        return strings.size() - 1;
    }

    /** Returns the string at the index, or null when there is none. */
    public String lookup(final int index) {
        // An index out of range, including a negative one, gives null instead of an exception.
        return index >= 0 && index < strings.size() ? strings.get(index) : null;
    }
}

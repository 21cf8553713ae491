package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Names kept in lower case, addressed by index.
 */
public class NameIndex {
    final List names = new ArrayList();

    /**
     * Each call appends, so a repeated name gets a second index; a null name throws.
     */
    public int add(final String name) {
        names.add(name.toLowerCase());
        return names.size() - 1;
    }

    public String get(final int index) {
        return (String) names.get(index);
    }
}

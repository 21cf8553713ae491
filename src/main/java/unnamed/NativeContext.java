package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What the objects read from native memory share: the table of strings, the table of names and
 * the settings.
 */
public class NativeContext {
    /**
     * Each context has its own tables, and every object built with the same context shares them.
     * The settings map is returned as is, so a change made by one caller is seen by all.
     */
    private final StringTable stringTable = new StringTable();
    private final StringTable nameTable = new StringTable();
    private final Map<String, String> settings = new HashMap<>();

    public StringTable getStringTable() {
        return stringTable;
    }

    public StringTable getNameTable() {
        return nameTable;
    }

    public Map<String, String> getSettings() {
        return settings;
    }
}

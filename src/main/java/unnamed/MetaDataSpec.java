package unnamed;

import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The metadata entries a document knows: for each key the kind of its value, a default, and
 * whether it must be given.
 */
public class MetaDataSpec {

    private static final class Entry {
        final Class type;
        final Object defaultValue;
        final boolean required;

        Entry(final Class type, final Object defaultValue, final boolean required) {
            this.type = type;
            this.defaultValue = defaultValue;
            this.required = required;
        }
    }

    /**
     * Keeps definition order, so validation reports the first defined key that fails.
     */
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    public void define(final String key, final Class type, final Object defaultValue, final boolean required) {
        // Defining a key again replaces its entry but keeps its place in the order.
        entries.put(key, new Entry(type, defaultValue, required));
    }

    /** Puts the default of each known entry that the map lacks into the map. */
    public void applyDefaults(final Map metadata) {
        for (final Map.Entry<String, Entry> e : entries.entrySet()) {
            // A key present with a null value is not overwritten, and a null default is never put.
            if (!metadata.containsKey(e.getKey()) && e.getValue().defaultValue != null) {
                metadata.put(e.getKey(), e.getValue().defaultValue);
            }
        }
    }

    /** Checks that the required entries are given and that the known entries hold values of their kind. */
    public void validate(final Map metadata) throws InvalidMetaDataValueException, MissingMetaDataValueException {
        // Stops at the first entry that fails; keys not defined here are never checked.
        for (final Map.Entry<String, Entry> e : entries.entrySet()) {
            final Object value = metadata.get(e.getKey());
            // A null value counts as missing, even when the key is present.
            if (value == null) {
                if (e.getValue().required) {
                    throw new MissingMetaDataValueException(e.getKey());
                }
            }
            else if (!e.getValue().type.isInstance(value)) {
                throw new InvalidMetaDataValueException(e.getKey());
            }
        }
    }
}

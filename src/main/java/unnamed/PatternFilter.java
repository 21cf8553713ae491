package unnamed;

import java.util.Locale;
import java.util.Set;

/**
 * Accepts a device whose display name holds every word of the pattern.
 */
public class PatternFilter {
    private final IdentifiedDevice device;
    private final Set words;

    public PatternFilter(final IdentifiedDevice device, final Set words) {
        this.device = device;
        this.words = words;
    }

    public boolean accepts() {
        final String name = device.getDisplayName();
        // A device without a name passes only an empty word set, that is a blank pattern.
        if (name == null) {
            return words.isEmpty();
        }
        // Locale.ROOT keeps lower-casing independent of the default locale; the words are expected
        // in lower case, as PatternParser gives them.
        final String lower = name.toLowerCase(Locale.ROOT);
        for (final Object word : words) {
            // Substring match: the word "pad" accepts "Keypad".
            if (!lower.contains((String) word)) {
                return false;
            }
        }
        return true;
    }
}

package unnamed;

import java.util.Locale;
import java.util.Set;

/**
 * Matches a device whose display name holds any word of the pattern; a blank pattern matches all.
 */
public class NameMatcher extends MatcherBase {
    private final Set words;
    private final IdentifiedDevice device;

    public NameMatcher(final String pattern, final IdentifiedDevice device, final MatchContext context) {
        this.words = PatternParser.parse(pattern);
        this.device = device;
    }

    @Override
    public boolean matchesExpectedState() {
        // An empty word set accepts every device, even one without a display name.
        if (words.isEmpty()) {
            return true;
        }
        final String name = device.getDisplayName();
        if (name == null) {
            return false;
        }
        // Words are tested as substrings of the lower-cased name; one hit is enough.
        final String lower = name.toLowerCase(Locale.ROOT);
        for (final Object word : words) {
            if (lower.contains((String) word)) {
                return true;
            }
        }
        return false;
    }
}

package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Splits a search pattern into its words, in lower case; a blank pattern has none.
 */
public final class PatternParser {

    private PatternParser() {
    }

    public static Set parse(final String pattern) {
        final Set<String> words = new LinkedHashSet<>();
        // Trimming first keeps a leading blank from giving an empty first word; a blank pattern
        // still splits to one empty string, skipped below.
        for (final String word : pattern.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                // The set drops duplicates and keeps first-seen order: "Bass bass Pad" gives bass,
                // pad.
                words.add(word.toLowerCase(Locale.ROOT));
            }
        }
        return words;
    }
}

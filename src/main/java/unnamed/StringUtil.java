package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Splits text at each occurrence of the separator, taken literally; empty parts are kept.
     */
    public static String[] split(final String text, final String separator) {
        final List<String> parts = new ArrayList<>();
        int start = 0;
        int at;
        while ((at = text.indexOf(separator, start)) != -1) {
            parts.add(text.substring(start, at));
            // The search resumes after the separator. Splitting "a,,b" at "," gives "a", "", "b".
            start = at + separator.length();
        }
        // The remainder is always added. A trailing separator gives a last empty part, and text
        // with no separator gives one part.
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }
}

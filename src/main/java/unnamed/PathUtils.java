package unnamed;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Path helpers.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * Turns a path or a {@code file:} URL, as native dialogs return them, into a path of this platform.
     */
    public static String toNativePath(final String path) {
        // Only file: URLs are converted; any other text keeps its content, with slashes changed
        // below.
        if (path.startsWith("file:")) {
            try {
                // File(URI) throws IllegalArgumentException for a URI that is not an absolute
                // hierarchical file URI, for example one with a query.
                return new File(new URI(path)).getPath();
            } catch (final URISyntaxException | IllegalArgumentException e) {
                // Not a valid file URL: taken as a plain path below.
            }
        }
        // Where the separator is a backslash, "C:/x/y" becomes "C:\x\y"; where it is '/', nothing
        // changes.
        return path.replace('/', File.separatorChar);
    }

    /**
     * The path made of the entries of the first path followed by those of the second.
     */
    public static PathNode combine(final PathNode first, final PathNode second) {
        assert first != null && second != null;
        // The entries are copied into a new list and wrapped read-only; the returned path hands
        // out that same list on every call.
        final java.util.List entries = new java.util.ArrayList(first.getEntries());
        entries.addAll(second.getEntries());
        final java.util.List combined = java.util.Collections.unmodifiableList(entries);
        return () -> combined;
    }
}

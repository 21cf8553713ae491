package unnamed;

import java.io.File;
import java.util.Locale;

/**
 * A filter of a file dialog: a description and the file name extensions (without the dot) it accepts.
 */
public class FileFilter {
    private final String description;
    private final String[] extensions;

    public FileFilter(final String description, final String... extensions) {
        this.description = description;
        // Copied, so later changes to the caller's array do not change the filter.
        this.extensions = extensions.clone();
    }

    public String getDescription() {
        return description;
    }

    public String[] getExtensions() {
        // Returns a copy, so callers cannot change the filter's extensions.
        return extensions.clone();
    }

    /**
     * Accepts a file whose name ends with a dot and one of the extensions, in any case.
     */
    public boolean accept(final File file) {
        // Both sides are lowercased with Locale.ROOT, so the result does not depend on the default
        // locale. Song.WAV matches wav.
        final String name = file.getName().toLowerCase(Locale.ROOT);
        for (final String extension : extensions) {
            if (name.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}

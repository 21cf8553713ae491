package unnamed;

import java.util.Locale;

/**
 * Tells which operating system the program runs on, from the {@code os.name} system property.
 */
public final class Platform {
    /**
     * Read once at class load. Locale.ROOT keeps the lowercasing independent of the user's locale.
     * A missing property makes every check false.
     */
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);

    private Platform() {
    }

    public static boolean isLinux() {
        return OS_NAME.startsWith("linux");
    }

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isMac() {
        return OS_NAME.startsWith("mac");
    }
}

package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns the character codes of native key events into {@link KeyCode}s.
 */
public final class KeyCodes {
    private static final ConcurrentHashMap<Integer, KeyCode> CODES = new ConcurrentHashMap<>();

    private KeyCodes() {
    }

    /**
     * Returns the key of the character code, or {@code null} when the event carries none (0) or the code is no valid code point.
     */
    public static KeyCode fromNative(final int code) {
        // 0 means no character; negative codes and codes above U+10FFFF are not code points.
        if (code <= 0 || !Character.isValidCodePoint(code)) {
            return null;
        }
        // One shared instance per code, created once even when calls run concurrently.
        return CODES.computeIfAbsent(code, KeyCode::new);
    }
}

package unnamed;

/**
 * A key, by the character code that the platform reports for it.
 */
public final class KeyCode {
    private final int code;

    /**
     * Package-private: KeyCodes creates the instances and keeps one per code.
     */
    KeyCode(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof KeyCode && ((KeyCode) obj).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        // toChars throws for an invalid code point; KeyCodes passes only valid ones.
        return "KeyCode[" + new String(Character.toChars(code)) + "]";
    }
}

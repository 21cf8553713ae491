package unnamed;

/**
 * The modifier keys and mouse buttons held during an input event, as a bit mask.
 */
public final class Modifiers {
    /**
     * Modifier keys use bits 17 to 20. Buttons start at bit 24, so BUTTON << n for n 0 to 7 covers
     * bits 24 to 31.
     */
    public static final int SHIFT = 1 << 17;
    public static final int CONTROL = 1 << 18;
    public static final int OPTION = 1 << 19;
    public static final int COMMAND = 1 << 20;
    /** The first mouse button bit; button n has the bit {@code BUTTON << n}. */
    public static final int BUTTON = 1 << 24;

    public static final Modifiers NONE = new Modifiers(0);
    public static final Modifiers DEFAULT = NONE;

    private final int mask;

    private Modifiers(final int mask) {
        this.mask = mask;
    }

    public static Modifiers fromMask(final int mask) {
        // Zero always maps to the shared NONE, and every other mask gets a new object, so compare
        // with equals, not ==.
        return mask == 0 ? NONE : new Modifiers(mask);
    }

    /**
     * Returns the bit of the mouse button with the given native index.
     */
    public static int maskForButton(final int button) {
        // Java shifts an int by the distance mod 32, so button 8 gives 1 << 0, which is bit 0, not
        // a button bit.
        return BUTTON << button;
    }

    public int getMask() {
        return mask;
    }

    public boolean isSet(final int bits) {
        // True only when every given bit is set, so isSet(0) is always true.
        return (mask & bits) == bits;
    }

    public boolean isButtonDown() {
        // ~(BUTTON - 1) keeps bits 24 and up, so any button bit counts. SHIFT | CONTROL alone
        // gives false.
        return (mask & ~(BUTTON - 1)) != 0;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof Modifiers && ((Modifiers) obj).mask == mask;
    }

    @Override
    public int hashCode() {
        // The mask itself is the hash, consistent with equals.
        return mask;
    }

    @Override
    public String toString() {
        return "Modifiers[" + Integer.toHexString(mask) + "]";
    }
}

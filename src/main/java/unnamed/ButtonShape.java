package unnamed;

/**
 * The shape a button outline (gain) is drawn in.
 */
public enum ButtonShape
{
    /**
     * Declaration order sets ordinal() and compareTo: ROUNDED is 0, FLAT is 1.
     */
    ROUNDED,
    FLAT
}

package unnamed;

/**
 * The named colours that model nodes keep as a property (a device chain's mode, a marker's colour).
 */
public enum Color2
{
    /**
     * DEFAULT is first, so its ordinal is 0.
     */
    DEFAULT, ORANGE, RED, WHITE, YELLOW
}

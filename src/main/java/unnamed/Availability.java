package unnamed;

/**
 * When a note's output may play once its conditions have been decided.
 */
public enum Availability
{
    /**
     * The only constant, so every decided note may play.
     */
    ALWAYS
}

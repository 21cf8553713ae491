package unnamed;

/**
 * An answer that may be undecided.
 */
public enum Tristate
{
    Yes,
    No,
    /**
     * Maybe is the undecided answer, kept apart from Yes and No.
     */
    Maybe
}

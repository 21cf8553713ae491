package unnamed;

/**
 * An answer that may be left undecided.
 */
public enum TriState
{
    /**
     * Undecided keeps the answer open, apart from both Yes and No.
     */
    Yes, No, Undecided
}

package unnamed;

/**
 * The note value a rate or grid is divided into.
 */
public enum RateDivision
{
    /**
     * Ordered from coarsest to finest, halves down to 256ths.
     */
    HALFS, QUARTERS, EIGHTH, SIXTEENTH, THIRTY_SECONDS, SIXTY_FOURTH, HUNDRED_TWENTY_EIGHTH, TWO_HUNDRED_FIFTY_SIXTH
}

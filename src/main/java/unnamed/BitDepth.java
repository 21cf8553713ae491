package unnamed;

/**
 * Bit depth of audio samples.
 */
public enum BitDepth
{
    /**
     * Declaration order follows the depth, so BIT16 comes before BIT24 in ordinal order.
     */
    BIT16,
    BIT24
}

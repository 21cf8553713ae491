package unnamed;

/**
 * How prominently a label shows its text: as the main text or as a secondary one.
 */
public enum LabelMode
{
    /**
     * Declaration order fixes the ordinal of each mode.
     */
    PRIMARY, SECONDARY
}

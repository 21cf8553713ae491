package unnamed;

/**
 * A colour of the palette that objects are shown in.
 */
public enum PaletteColor
{
    /**
     * The only palette colour constant.
     */
    YELLOW
}

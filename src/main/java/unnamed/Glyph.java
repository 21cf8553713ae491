package unnamed;

/**
 * The indicator a control draws beside its value: the primary one for the main choice of a panel,
 * the secondary one for the others.
 */
public enum Glyph
{
    PRIMARY,
    SECONDARY;

    /** The glyph of a control that is not marked out. */
    public static Glyph standard()
    {
        return PRIMARY;
    }
}

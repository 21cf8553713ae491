package unnamed;

/**
 * Where a label places its text across its width.
 */
public enum TextAlignment
{
    /**
     * Each value maps to the component alignment of the same name.
     */
    LEFT(Alignment.LEFT), CENTER(Alignment.CENTER), RIGHT(Alignment.RIGHT);

    TextAlignment(final Alignment alignment)
    {
        this.alignment = alignment;
    }

    /** The same placement as a component alignment. */
    public Alignment toAlignment()
    {
        return alignment;
    }

    private final Alignment alignment;
}

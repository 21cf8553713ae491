package unnamed;

/**
 * How a marker is drawn.
 */
public enum DotStyle
{
    /**
     * The only style, so every marker is drawn as dots.
     */
    DOTS
}

package unnamed;

/**
 * The curve a fade follows.
 */
public enum FadeShape
{
    /**
     * LINEAR is the shape FadeShapes gives to edits by default.
     */
    LINEAR,
    EQUAL_POWER
}

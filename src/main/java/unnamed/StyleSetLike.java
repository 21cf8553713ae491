package unnamed;

/**
 * A style whose elements belong to one style set.
 */
public interface StyleSetLike
{
    /**
     * The single set that holds all of this style's elements.
     */
    StyleSet getStyleSet();
}

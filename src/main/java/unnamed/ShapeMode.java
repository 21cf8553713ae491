package unnamed;

/**
 * The shape an amount is applied with.
 */
public enum ShapeMode
{
    /**
     * The only constant, so every amount is applied rectangularly.
     */
    RECTANGULAR
}

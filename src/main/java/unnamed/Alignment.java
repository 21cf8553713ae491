package unnamed;

/**
 * How content is placed across the space it is given.
 */
public enum Alignment
{
    /**
     * Ordinals follow this order, so inserting a value shifts the ones after it.
     */
    OFF, LEFT, CENTER, RIGHT, FILL
}

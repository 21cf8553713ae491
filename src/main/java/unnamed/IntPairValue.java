package unnamed;

/**
 * A value made of two ints, such as the columns and rows of a grid.
 */
public interface IntPairValue
{
}

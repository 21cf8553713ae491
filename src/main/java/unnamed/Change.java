package unnamed;

/**
 * A change between a node and its replica.
 */
public interface Change
{
}

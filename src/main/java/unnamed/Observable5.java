package unnamed;

/**
 * A node holding an enum, a float and a boolean value that listeners can observe.
 */
public interface Observable5
{
}

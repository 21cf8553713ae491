package unnamed;

/**
 * A descriptor seen as the type of property nodes.
 */
public interface PropertyNodeType
{
}

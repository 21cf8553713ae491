package unnamed;

/**
 * A descriptor seen as the root definition of the nodes it describes.
 */
public interface RootDefinition
{
}

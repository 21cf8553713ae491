package unnamed;

/**
 * A descriptor seen as the flavour of the nodes it describes.
 */
public interface FlavorTag
{
}

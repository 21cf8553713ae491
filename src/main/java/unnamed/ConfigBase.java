package unnamed;

/**
 * A descriptor seen as the configuration of the nodes it describes.
 */
public interface ConfigBase
{
}

package unnamed;

/**
 * The descriptor of a node kind, as the core of the nodes it describes.
 */
public interface Core
{
}

package unnamed;

/**
 * A node seen as the copy that its descriptor's configuration creates.
 */
public interface ConfigObject
{
}

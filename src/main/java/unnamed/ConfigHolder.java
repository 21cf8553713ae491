package unnamed;

/**
 * A descriptor seen as what holds the configuration of its nodes.
 */
public interface ConfigHolder
{
}

package unnamed;

/**
 * The descriptor of a node kind, as the host of its values.
 */
public interface ValueHost
{
}

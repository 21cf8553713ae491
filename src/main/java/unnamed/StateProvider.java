package unnamed;

/**
 * The descriptor of a node kind, as the keys of the nodes' state come from it.
 */
public interface StateProvider
{
}

package unnamed;

/**
 * The descriptor of a node kind, as the base context of its nodes.
 */
public interface BaseContext
{
}

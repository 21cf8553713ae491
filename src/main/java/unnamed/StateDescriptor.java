package unnamed;

/**
 * The descriptor of a node kind, as the state level gives it.
 */
public interface StateDescriptor
{
}

package unnamed;

/**
 * The descriptor of a node kind, as the copy-view level gives it.
 */
public interface CopyViewDescriptor
{
}

package unnamed;

/**
 * The descriptor of a node kind, as the base-copy level gives it.
 */
public interface CopyOwner
{
}

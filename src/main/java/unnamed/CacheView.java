package unnamed;

/**
 * Read-only view of a node's primary cache.
 */
public interface CacheView
{
}

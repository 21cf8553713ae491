package unnamed;

/**
 * The owner of cached entries.
 */
public interface CacheOwner {
}

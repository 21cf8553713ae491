package unnamed;

/**
 * Loads the bytes of cache entries.
 */
public interface ByteSource {

    /**
     * Returns the bytes of the entry kept under the key.
     */
    byte[] loadBytes(CacheKey key);
}

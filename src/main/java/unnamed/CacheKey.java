package unnamed;

/**
 * The key under which an entry is kept in a cache.
 */
public final class CacheKey {
    private final String key;

    /**
     * Private, so keys are only made through of, which needs a non-null string because equals and
     * hashCode call methods on it.
     */
    private CacheKey(final String key) {
        this.key = key;
    }

    public static CacheKey of(final String key) {
        return new CacheKey(key);
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(final Object other) {
        // Keys are equal when their strings are equal, whatever instances they are; hashCode
        // agrees by using the string's hash.
        return other instanceof CacheKey && ((CacheKey) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}

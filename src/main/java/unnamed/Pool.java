package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared objects of the program by key, such as the highlights items are drawn with.
 */
public final class Pool
{
    private Pool()
    {
    }

    public static void put(final Object key, final Object value)
    {
        assert Preconditions.check(key != null && value != null);
        // Any object already under the key is replaced. The map rejects nulls, hence the
        // assertion.
        OBJECTS.put(key, value);
    }

    /** The object kept under the key, or null. */
    public static Object get(final Object key)
    {
        // A null key would make ConcurrentHashMap throw, so null is returned instead.
        return key != null ? OBJECTS.get(key) : null;
    }

    private static final Map<Object, Object> OBJECTS = new ConcurrentHashMap<>();
}

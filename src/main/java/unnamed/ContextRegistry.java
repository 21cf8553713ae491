package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The objects that make up the program's current context, such as the device in focus: a look-up
 * by class finds the one registered last.
 */
public final class ContextRegistry
{
    private ContextRegistry()
    {
    }

    public static void register(final Object object)
    {
        assert Preconditions.check(object != null);
        // Duplicates are allowed; the same object can be registered twice.
        OBJECTS.add(object);
    }

    public static void unregister(final Object object)
    {
        // This removes only the first equal entry, so an object registered twice stays findable
        // once.
        OBJECTS.remove(object);
    }

    /** The object of the class registered last, or null when there is none. */
    public static Object find(final Class<?> type)
    {
        // Scanning from the end makes the most recent registration of a matching class win.
        for (int i = OBJECTS.size() - 1; i >= 0; i--)
        {
            final Object object = OBJECTS.get(i);
            if (type.isInstance(object))
                return object;
        }
        return null;
    }

    /**
     * Copy-on-write list: each register and unregister copies the backing array.
     */
    private static final List<Object> OBJECTS = new CopyOnWriteArrayList<>();
}

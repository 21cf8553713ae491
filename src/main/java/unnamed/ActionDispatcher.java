package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * Carries out the actions that widgets request: each kind of action goes to the handler registered
 * for its class (or a superclass), together with the context it was requested in.
 */
public class ActionDispatcher
{
    /**
     * Keyed by exact class and shared by all callers; the concurrent map lets registration and
     * dispatch run on different threads.
     */
    private static final Map<Class<?>, BiConsumer<Object, Object>> HANDLERS = new ConcurrentHashMap<>();

    protected ActionDispatcher()
    {
    }

    @SuppressWarnings("unchecked")
    public static <A> void register(final Class<A> actionClass, final BiConsumer<Object, ? super A> handler)
    {
        assert Preconditions.check(actionClass != null && handler != null);
        // Unchecked cast: dispatch hands a handler only actions of its class or a subclass.
        // Registering a class again replaces its handler.
        HANDLERS.put(actionClass, (BiConsumer<Object, Object>) handler);
    }

    public static void unregister(final Class<?> actionClass)
    {
        HANDLERS.remove(actionClass);
    }

    /** Hands the action to its handler; false when no handler takes actions of its kind. */
    public static boolean dispatch(final Object context, final Object action)
    {
        assert Preconditions.check(action != null);
        // Walks up the superclass chain, so the nearest registered class wins; interfaces are
        // never looked up.
        for (Class<?> type = action.getClass(); type != null; type = type.getSuperclass())
        {
            final BiConsumer<Object, Object> handler = HANDLERS.get(type);
            if (handler != null)
            {
                handler.accept(context, action);
                return true;
            }
        }
        return false;
    }
}

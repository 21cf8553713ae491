package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The listeners of one kind of event, in the order they were added; each is kept once.
 */
public class ListenerList<T>
{
    public void addListener(final T listener)
    {
        assert Preconditions.check(listener != null);
        // A listener already present is not added again, so one removal removes it fully.
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public void removeListener(final T listener)
    {
        listeners.remove(listener);
    }

    public int size()
    {
        return listeners.size();
    }

    /** Calls the action for each listener; listeners may be added or removed meanwhile. */
    public void forEach(final Consumer<? super T> action)
    {
        // The copy-on-write list iterates over a snapshot: listeners added during the loop are not
        // called this round, and removed ones still are.
        for (final T listener : listeners)
        {
            action.accept(listener);
        }
    }

    private final List<T> listeners = new CopyOnWriteArrayList<>();
}

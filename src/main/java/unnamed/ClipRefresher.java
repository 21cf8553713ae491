package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.ObjDoubleConsumer;

/**
 * Asks the views that show clips to draw a clip again around a position.
 */
public final class ClipRefresher
{
    /**
     * Copy-on-write, so a listener may add or remove listeners during refresh; each refresh walks
     * the list as it stood when it began.
     */
    private static final List<ObjDoubleConsumer<Owner>> listeners = new CopyOnWriteArrayList<>();

    private ClipRefresher()
    {
    }

    public static void addListener(final ObjDoubleConsumer<Owner> listener)
    {
        listeners.add(listener);
    }

    public static void removeListener(final ObjDoubleConsumer<Owner> listener)
    {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    /** Tells every view to draw the clip again at the position. */
    public static void refresh(final Owner clip, final double position)
    {
        for (final ObjDoubleConsumer<Owner> listener : listeners)
            listener.accept(clip, position);
    }
}

package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.ObjDoubleConsumer;

/**
 * Asks the views that show tracks to bring a track into sight at a zoom rate.
 */
public final class TrackReveal
{
    /**
     * Copy-on-write, so a listener may add or remove listeners during show; the running loop keeps
     * its snapshot.
     */
    private static final List<ObjDoubleConsumer<NoteTrack>> listeners = new CopyOnWriteArrayList<>();

    private TrackReveal()
    {
    }

    public static void addListener(final ObjDoubleConsumer<NoteTrack> listener)
    {
        listeners.add(listener);
    }

    public static void removeListener(final ObjDoubleConsumer<NoteTrack> listener)
    {
        listeners.remove(listener);
    }

    /** Tells every view to show the track at the rate. */
    public static void show(final NoteTrack track, final double rate)
    {
        // A listener added twice is told twice. One that throws stops the rest from being told.
        for (final ObjDoubleConsumer<NoteTrack> listener : listeners)
            listener.accept(track, rate);
    }
}

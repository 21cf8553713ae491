package unnamed;

/**
 * Listener for tracks added to and removed from a list of tracks.
 */
public abstract class TrackListenerBase<T> {

    protected abstract void notifyAdded(T track, int cursor);

    protected abstract void notifyRemoved(T track, int cursor);
}

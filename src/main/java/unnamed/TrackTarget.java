package unnamed;

/**
 * Receives tracks that are added to or updated in a list.
 */
public interface TrackTarget {

    /**
     * Called when a track is added, with the cursor the list gives it.
     */
    void onTrackAdded(Track track, int cursor);

    void updateTrack(Track track, boolean present);
}

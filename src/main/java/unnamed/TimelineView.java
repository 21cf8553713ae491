package unnamed;

/**
 * The shared view state of a timeline: its display mode, tempo track, time signature and play
 * position, each observable by the strips that draw it.
 */
public interface TimelineView
{
    ObservedSetting<?> getDisplayMode ();

    Signature getSignature ();

    TempoMap getTempoTrack ();

    /**
     * Listeners are added and removed one at a time; remove each one with the same object it was
     * added with.
     */
    void addTempoListener (ValueListener listener);

    void removeTempoListener (ValueListener listener);

    double getPlayPosition ();

    /**
     * Moves the play position; snap and notify tell whether the move may be quantized and whether
     * listeners hear of it.
     */
    void setPlayPosition (double position, boolean snap, boolean notify);
}

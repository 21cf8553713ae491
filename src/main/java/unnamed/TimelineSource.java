package unnamed;

/**
 * What a timeline strip shows: its time settings and, when the strip follows a clip, the clip
 * currently edited.
 */
public interface TimelineSource
{
    TimeSettings getTimeSettings ();

    boolean isEnabled ();

    /**
     * getCurrentItem below may give null, so callers must handle having no clip.
     */
    boolean isDetached ();

    /**
     * The clip shown, or null when there is none.
     */
    ClipItem getCurrentItem ();
}

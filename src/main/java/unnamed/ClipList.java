package unnamed;

/**
 * A list of clip items played one after another, laid out on one track lane.
 */
public interface ClipList
{
    /**
     * Takes any object, not only clip items.
     */
    int indexOf(Object item);

    void addClip(ClipItem item);

    ScaleContext getTrackLane();

    /** The launcher clips of the list, in their order. */
    java.util.List<LauncherClip> getClips();
}

package unnamed;

/**
 * A lane of track views, as the editors see it: whether it shows the clip launcher and the model
 * it edits.
 */
public interface TrackLaneSource
{
    boolean isClipLauncherActive();

    /**
     * Typed as Object, so callers must check the model's type before using it.
     */
    Object getModel();
}

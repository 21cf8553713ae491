package unnamed;

/**
 * A clip being dragged.
 */
public class DragItem
{
    private final Owner clip;

    public DragItem(final Owner clip)
    {
        // The clip is stored as given, null included.
        this.clip = clip;
    }

    public Owner getClip()
    {
        return clip;
    }
}

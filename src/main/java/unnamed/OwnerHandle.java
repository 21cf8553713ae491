package unnamed;

/**
 * A duplicate's handle on a clip.
 */
public class OwnerHandle implements ClipHandle
{
    private final Owner clip;

    public OwnerHandle(final Owner clip)
    {
        this.clip = clip;
    }

    @Override
    public SizedLayoutItem getClip()
    {
        return clip instanceof SizedLayoutItem ? (SizedLayoutItem) clip : null;
    }

    @Override
    public double getStart()
    {
        // Requires the owner to be a ClipItem; otherwise the cast throws ClassCastException.
        return ((ClipItem) clip).getStart();
    }

    @Override
    public double getEnd()
    {
        // End is start plus duration: a start of 4 and a duration of 2 end at 6.
        return getStart() + ((ClipItem) clip).getDuration();
    }
}

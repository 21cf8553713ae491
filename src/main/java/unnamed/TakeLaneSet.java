package unnamed;

/**
 * The take lanes of an audio clip.
 */
public class TakeLaneSet
{
    private final AudioClip owner;

    public TakeLaneSet(final AudioClip owner)
    {
        this.owner = owner;
    }

    /** The clip the take lanes belong to. */
    public AudioClip getOwner()
    {
        return owner;
    }

    /** The length of the take lanes: the duration of their clip, in beats. */
    public double getLength()
    {
        return owner.getDuration();
    }
}

package unnamed;

/**
 * One slice of a clip: its start and end in the clip, in beats, and the part of the source it
 * plays, in seconds from the clip's source start.
 */
public class SliceRegion
{
    private final Clip clip;
    private final double clipStart;
    private final double clipEnd;
    private final double sourceStart;
    private final double sourceEnd;
    private final WarpMode algorithm;

    /**
     * Clip positions are in beats and source positions in seconds, so the two spans need not be
     * equal. Values are stored as given, and nothing checks that a start comes before its end.
     */
    public SliceRegion(final Clip clip, final double clipStart, final double clipEnd, final double sourceStart, final double sourceEnd, final WarpMode algorithm)
    {
        this.clip = clip;
        this.clipStart = clipStart;
        this.clipEnd = clipEnd;
        this.sourceStart = sourceStart;
        this.sourceEnd = sourceEnd;
        this.algorithm = algorithm;
    }

    public Clip getClip()
    {
        return clip;
    }

    public double getClipStart()
    {
        return clipStart;
    }

    public double getClipEnd()
    {
        return clipEnd;
    }

    public double getSourceStart()
    {
        return sourceStart;
    }

    public double getSourceEnd()
    {
        return sourceEnd;
    }

    public WarpMode getAlgorithm()
    {
        return algorithm;
    }
}

package unnamed;

/**
 * The notes an editor shows along a ruler: from a start to an end, in beats.
 */
public class NoteSequence
{
    public NoteSequence(final double start, final double end)
    {
        // Start equal to end, an empty sequence, is allowed; a reversed one is not.
        assert Preconditions.check(start <= end);
        this.start = start;
        this.end = end;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    private final double start;
    private final double end;
}

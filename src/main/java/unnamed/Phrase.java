package unnamed;

/**
 * Where a clip's content lies on the timeline: its start and length there, the content position
 * that playback starts at, and the content's loop.
 */
public class Phrase
{
    private final double start;
    private final double length;
    private final double playStart;
    private final LoopRange loop;

    public Phrase (final double start, final double length, final double playStart, final LoopRange loop)
    {
        // The loop is required, checked only with assertions enabled; the numbers are stored
        // unchecked.
        assert Preconditions.check (loop != null);
        this.start = start;
        this.length = length;
        this.playStart = playStart;
        // The loop object is kept as given, not copied.
        this.loop = loop;
    }

    public double getStart ()
    {
        return this.start;
    }

    public double getLength ()
    {
        return this.length;
    }

    public double getPlayStart ()
    {
        return this.playStart;
    }

    public LoopRange getLoop ()
    {
        return this.loop;
    }
}

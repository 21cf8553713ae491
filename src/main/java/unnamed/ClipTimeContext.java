package unnamed;

/**
 * Where the clip being edited lies on the timeline: its start there and the clip position that
 * plays at that start.
 */
public class ClipTimeContext
{
    private final double clipStart;
    /**
     * The clip position heard at clipStart: with clipStart 8 and playStart 2, timeline time 8
     * plays clip position 2.
     */
    private final double playStart;

    public ClipTimeContext (final double clipStart, final double playStart)
    {
        this.clipStart = clipStart;
        this.playStart = playStart;
    }

    public double getClipStart ()
    {
        return this.clipStart;
    }

    public double getPlayStart ()
    {
        return this.playStart;
    }
}

package unnamed;

/**
 * The handles of the clips an edit inserts: how much of their content they keep before and after
 * the inserted range, in beats.
 */
public class ClipHandles
{
    private final double before;
    private final double after;

    public ClipHandles(final double before, final double after)
    {
        // The check runs only with assertions enabled; a handle of zero keeps no content on that
        // side.
        assert Checks.checkArgument(before >= 0.0 && after >= 0.0);
        this.before = before;
        this.after = after;
    }

    public double getBefore()
    {
        return before;
    }

    public double getAfter()
    {
        return after;
    }
}

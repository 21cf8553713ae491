package unnamed;

/**
 * Moves automation with the edges of the clips it belongs to.
 */
public final class AutomationMover
{
    private static final AutomationMover INSTANCE = new AutomationMover();

    private AutomationMover()
    {
    }

    public static AutomationMover getInstance()
    {
        return INSTANCE;
    }

    /**
     * Moves the edge of the automation span from former to edge: a later edge inserts time at the
     * old edge, an earlier one removes the time between them. The span itself runs from start to
     * end.
     */
    public void moveEdge(final AutomationTarget target, final double start, final double end, final double former, final double edge, final TimeGrid grid, final ActionContext context, final ChangeSink sink)
    {
        // target must not be null; this is checked only with assertions on.
        assert Preconditions.check(target != null);
        // Equal edges change nothing. Example: former 4 and edge 6 insert 2 at 4; former 4 and
        // edge 3 delete the range from 3 to 4.
        if (edge > former)
            target.insertTime(former, edge - former);
        else if (edge < former)
            target.deleteRange(edge, former);
    }
}

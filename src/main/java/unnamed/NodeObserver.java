package unnamed;

/**
 * Observer of the nodes below a root node (any root when it is null), told when one is added or
 * removed.
 */
public abstract class NodeObserver
{
    private final ParamNode root;

    protected NodeObserver(ParamNode root)
    {
        this.root = root;
    }

    /** Whether a change below the given root concerns this observer. */
    public boolean observes(ParamNode changedRoot)
    {
        // A null root matches every change. Otherwise roots are compared by identity, not equals.
        return root == null || root == changedRoot;
    }

    public abstract void onChanged(ParamNode node, boolean nodeAdded, boolean transformedNodeAdded);
}

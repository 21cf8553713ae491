package unnamed;

/**
 * A reference held by a selection: the clip it targets.
 */
public class SelectionItem
{
    private final Owner target;

    public SelectionItem(final Owner target)
    {
        // The target is required and cannot change afterwards.
        assert Checks.check(target != null);
        this.target = target;
    }

    public Owner getTarget()
    {
        return target;
    }
}

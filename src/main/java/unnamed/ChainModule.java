package unnamed;

/**
 * The module a chained parameter runs through, and the binding it targets.
 */
public class ChainModule
{
    private final ParamBinding target;

    public ChainModule(final ParamBinding target)
    {
        // The target is required and never changes after construction.
        assert Checks.check(target != null);
        this.target = target;
    }

    public ParamBinding getTarget()
    {
        return target;
    }
}

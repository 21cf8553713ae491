package unnamed;

/**
 * The request to open a browser for a target, handed to the {@link ActionDispatcher}.
 */
public class BrowserAction
{
    public BrowserAction(final BrowserTarget target)
    {
        // A null target fails only with assertions enabled; otherwise it is stored.
        assert Preconditions.check(target != null);
        this.target = target;
    }

    public BrowserTarget getTarget()
    {
        return target;
    }

    private final BrowserTarget target;
}

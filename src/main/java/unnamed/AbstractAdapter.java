package unnamed;

/**
 * Creates the component for a source; a disabled adapter is skipped by whoever asks it.
 */
public abstract class AbstractAdapter
{
    protected AbstractAdapter ()
    {
    }

    public boolean isEnabled ()
    {
        // Always true unless a subclass overrides it.
        return true;
    }

    public abstract Component create (ComponentSource source);
}

package unnamed;

/**
 * Base of the shared models: each works on the model source that the application keeps for its
 * kind.
 */
public abstract class SharedModelBase
{
    private final ModelSource source;

    protected SharedModelBase(final ModelSource source)
    {
        // Checked only when assertions are enabled; callers must pass a source.
        assert Invariants.holds(source != null);
        this.source = source;
    }

    public ModelSource getSource()
    {
        return source;
    }
}

package unnamed;

/**
 * Base of the registry nodes: a node keyed by the record attached to it, which keeps the views
 * registered for it in its registry.
 */
public abstract class RegistryBase extends BaseNode2
{
    protected final ViewRegistry registry = new ViewRegistry();
    private RecordView key;

    protected RegistryBase()
    {
    }

    /** Attaches the record that keys this registry; once only. */
    protected void attach(RecordView record)
    {
        // A second attach fails only when assertions are enabled; without them it replaces the
        // key.
        assert Preconditions.check(key == null);
        key = record;
    }

    public RecordView getKey()
    {
        // Null until attach has been called.
        return key;
    }
}

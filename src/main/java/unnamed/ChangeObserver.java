package unnamed;

/**
 * Observes changes made to a model; the model calls changed once for each transaction that
 * changed it.
 */
public abstract class ChangeObserver
{
    protected ChangeObserver ()
    {
    }

    /**
     * Final, so every call checks the state is non-null before onChanged runs.
     */
    public final void changed (final TransactionState state)
    {
        assert Preconditions.check (state != null);
        onChanged (state);
    }

    protected abstract void onChanged (TransactionState state);
}

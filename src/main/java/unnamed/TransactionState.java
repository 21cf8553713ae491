package unnamed;

/**
 * The transaction in which observed changes were made: its name and whether it is being undone.
 */
public class TransactionState
{
    private final String name;
    /**
     * True when the changes were made while the named transaction was being undone.
     */
    private final boolean undoing;

    public TransactionState (final String name, final boolean undoing)
    {
        this.name = name;
        this.undoing = undoing;
    }

    public String getName ()
    {
        return this.name;
    }

    public boolean isUndoing ()
    {
        return this.undoing;
    }
}

package unnamed;

/**
 * The context a document session runs in; it is prepared once before the session is built.
 */
public class SessionContext
{
    private boolean prepared;

    public void prepare()
    {
        // Once set, prepared never goes back to false; calling again changes nothing.
        prepared = true;
    }

    public boolean isPrepared()
    {
        return prepared;
    }
}

package unnamed;

/**
 * The default action of a document.
 */
public final class DocumentKey
{
    public static final Action DEFAULT_ACTION = new Action("default_action");

    /**
     * Holds only constants; the private constructor keeps instances from being made.
     */
    private DocumentKey()
    {
    }
}

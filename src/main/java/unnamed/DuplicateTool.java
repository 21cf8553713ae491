package unnamed;

/**
 * Duplicating the selected items after themselves.
 */
public class DuplicateTool extends Feature
{
    /**
     * The one shared instance; the protected constructor still lets subclasses exist.
     */
    private static final DuplicateTool INSTANCE = new DuplicateTool();

    public static DuplicateTool getInstance()
    {
        return INSTANCE;
    }

    protected DuplicateTool()
    {
        super("duplicate");
    }
}

package unnamed;

/**
 * Transposing the selected items.
 */
public class TransposeTool extends Feature
{
    /**
     * The shared instance, made when the class loads; the constructor stays protected for
     * subclasses.
     */
    private static final TransposeTool INSTANCE = new TransposeTool();

    public static TransposeTool getInstance()
    {
        return INSTANCE;
    }

    protected TransposeTool()
    {
        super("transpose");
    }
}

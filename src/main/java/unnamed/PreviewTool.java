package unnamed;

/**
 * Selects what to preview.
 */
public class PreviewTool extends NamedSelector
{
    private static final PreviewTool INSTANCE = new PreviewTool();

    public static PreviewTool getInstance()
    {
        return INSTANCE;
    }

    protected PreviewTool()
    {
        // A selector named "preview"; the one instance comes from getInstance.
        super("preview");
    }
}

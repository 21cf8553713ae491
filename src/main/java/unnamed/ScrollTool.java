package unnamed;

/**
 * The tool that scrolls the arranger's view.
 */
public class ScrollTool extends EditorTool
{
    /**
     * One shared instance; the protected constructor leaves further instances to subclasses.
     */
    private static final ScrollTool INSTANCE = new ScrollTool();

    public static ScrollTool getInstance()
    {
        return INSTANCE;
    }

    protected ScrollTool()
    {
        super("scroll");
    }
}

package unnamed;

/**
 * Fades the clips of the time selection by the selection's edit mode.
 */
public class FadeTool extends FadeFeature
{
    /**
     * Created when the class loads, and getInstance always returns this one.
     */
    private static final FadeTool INSTANCE = new FadeTool();

    public static FadeTool getInstance()
    {
        return INSTANCE;
    }

    protected FadeTool()
    {
        super("fade");
    }

    @Override
    public void fadeIn(final SelectionState selection)
    {
        // The selection does the fading itself. This tool only passes the call on.
        selection.fadeInToHere();
    }

    @Override
    public void fadeOut(final SelectionState selection)
    {
        selection.fadeOutFromHere();
    }
}

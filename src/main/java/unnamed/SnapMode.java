package unnamed;

/**
 * Whether and how edits snap to the grid.
 */
public class SnapMode extends Feature
{
    /**
     * This is an eager singleton, and getInstance always returns this one object.
     */
    private static final SnapMode INSTANCE = new SnapMode();

    public static SnapMode getInstance()
    {
        return INSTANCE;
    }

    protected SnapMode()
    {
        super("snap_mode");
    }
}

package unnamed;

/**
 * How far the timeline is zoomed.
 */
public class ZoomSettings extends Feature
{
    /**
     * Made at class load; the protected constructor still lets subclasses make more.
     */
    private static final ZoomSettings INSTANCE = new ZoomSettings();

    public static ZoomSettings getInstance()
    {
        return INSTANCE;
    }

    protected ZoomSettings()
    {
        super("zoom_settings");
    }
}

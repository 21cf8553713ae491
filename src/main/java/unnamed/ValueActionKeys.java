package unnamed;

/**
 * The actions that change the values of a selected span: nudge, reset, snap, scale and trim.
 */
public final class ValueActionKeys
{
    /**
     * The strings passed here are the ids of the context and its actions, so changing one changes
     * the id.
     */
    public static final ContextKey CONTEXT = new ContextKey("value_actions");

    public static final Action NUDGE_START = new Action("nudge_start");

    public static final Action NUDGE_END = new Action("nudge_end");

    public static final Action RESET_START = new Action("reset_start");

    public static final Action RESET_END = new Action("reset_end");

    public static final Action SNAP_START = new Action("snap_start");

    public static final Action SNAP_END = new Action("snap_end");

    public static final Action RESET_SPAN = new Action("reset_span");

    public static final Action RESET_ALL = new Action("reset_all");

    public static final Action SCALE_SPAN = new Action("scale_span");

    public static final Action SHIFT_SPAN = new Action("shift_span");

    public static final Action FILL_SPAN = new Action("fill_span");

    public static final Action MIRROR_SPAN = new Action("mirror_span");

    public static final Action TRIM_START = new Action("trim_start");

    public static final Action TRIM_END = new Action("trim_end");

    /**
     * This class cannot be instantiated; only its constants are used.
     */
    private ValueActionKeys()
    {
    }
}

package unnamed;

/**
 * The time-range selection tool of the timeline: the time model it selects in and the actions it
 * offers on the selected range.
 */
public class TimeSelection extends ToolBase implements Tool
{
    public static final ContextKey CONTEXT = new ContextKey("time_selection");

    public static final Action PASTE_AND_PUSH = new Action("paste_and_push");

    public static final Action DELETE_AND_PULL = new Action("delete_and_pull");

    public static final Action MOVE_LEFT = new Action("move_time_selection_left");

    public static final Action MOVE_RIGHT = new Action("move_time_selection_right");

    /**
     * The shared instance has a time model of its own, made once when the class loads.
     */
    private static final TimeSelection INSTANCE = new TimeSelection(new TimeModel());

    public static TimeSelection getInstance()
    {
        return INSTANCE;
    }

    /**
     * Subclasses may supply another model; it must not be null.
     */
    protected TimeSelection(final TimeModel timeModel)
    {
        assert Preconditions.check(timeModel != null);
        this.timeModel = timeModel;
    }

    public TimeModel getTimeModel()
    {
        return timeModel;
    }

    private final TimeModel timeModel;
}

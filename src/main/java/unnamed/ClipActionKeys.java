package unnamed;

/**
 * The actions that move or extend the selection among clips.
 */
public final class ClipActionKeys
{
    public static final ContextKey CONTEXT = new ContextKey("clip_actions");

    /**
     * Each action is created once and shared through a static constant.
     */
    public static final Action SELECT_FIRST = new Action("select_first_clip");

    public static final Action SELECT_LAST = new Action("select_last_clip");

    public static final Action SELECT_FIRST_ITEM = new Action("select_first_item");

    public static final Action SELECT_OPPOSITE_EDGE = new Action("select_opposite_edge");

    public static final Action SELECT_EDGE = new Action("select_edge");

    public static final Action MOVE_FIRST = new Action("move_to_first_clip");

    public static final Action MOVE_LAST = new Action("move_to_last_clip");

    public static final Action ADD_NEXT = new Action("add_next_clip");

    public static final Action ADD_PREVIOUS = new Action("add_previous_clip");

    public static final Action REPLACE_WITH_FIRST = new Action("replace_with_first_clip");

    public static final Action REPLACE_WITH_LAST = new Action("replace_with_last_clip");

    public static final Action MOVE_NEXT = new Action("move_to_next_clip");

    public static final Action MOVE_PREVIOUS = new Action("move_to_previous_clip");

    /**
     * Private so that the class only holds constants and is never instantiated.
     */
    private ClipActionKeys()
    {
    }
}

package unnamed;

/**
 * The descriptor of an action item, as the action level gives it.
 */
public interface ActionType
{
    /** Acts on the clip launcher's selected item. */
    Action CLIP_SELECTION = new Action("clip_selection");
}

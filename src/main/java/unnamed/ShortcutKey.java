package unnamed;

/**
 * The actions of the note editor that keyboard shortcuts are bound to.
 */
public final class ShortcutKey
{
    /**
     * Each action is created once when the class loads; every user shares that same Action object.
     */
    public static final Action CLIPS_TAB = new Action("clips_tab");

    public static final Action CHANNELS_TAB = new Action("channels_tab");

    public static final Action PITCH_CLASS_TAB = new Action("pitch_class_tab");

    public static final Action VELOCITY_TAB = new Action("velocity_tab");

    public static final Action TOGGLE_SELECTION_MODE = new Action("toggle_selection_mode");

    public static final Action TOGGLE_FOLD = new Action("toggle_fold");

    public static final Action SHOW_NOTE_VIEW = new Action("show_note_view");

    public static final Action SHOW_NOTE_MODEL = new Action("show_note_model");

    public static final Action SHOW_POPUP = new Action("show_popup");

    public static final Action FINISH_EDIT = new Action("finish_edit");

    public static final Action RESET_VALUE = new Action("reset_value");

    /**
     * Private, so the class serves only as a holder of these constants.
     */
    private ShortcutKey()
    {
    }
}

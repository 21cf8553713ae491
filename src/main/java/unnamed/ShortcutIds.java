package unnamed;

/**
 * The clipboard and undo actions that keyboard shortcuts are bound to.
 */
public final class ShortcutIds
{
    public static final Action UNDO = new Action("undo");

    public static final Action PASTE = new Action("paste");

    public static final Action CUT = new Action("cut");

    public static final Action DUPLICATE = new Action("duplicate");

    /**
     * Private: the class only holds the constants and is never instantiated.
     */
    private ShortcutIds()
    {
    }
}

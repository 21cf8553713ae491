package unnamed;

/**
 * The reset action of a value that a keyboard shortcut is bound to.
 */
public final class ShortcutId
{
    public static final Action RESET_TO_DEFAULT = new Action("reset_to_default");

    /**
     * Private: the class only holds the constant and is never instantiated.
     */
    private ShortcutId()
    {
    }
}

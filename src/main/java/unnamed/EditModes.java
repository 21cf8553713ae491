package unnamed;

/**
 * The edit modes of timeline drags.
 */
public final class EditModes
{
    /**
     * EditMode has no equals, so modes compare by identity, not by name.
     */
    public static final EditMode MOVE = new EditMode("move");
    public static final EditMode MOVE_CONTENT = new EditMode("move_content");
    public static final EditMode RESIZE = new EditMode("resize");
    public static final EditMode RESIZE_CONTENT = new EditMode("resize_content");
    public static final EditMode OFFSET = new EditMode("offset");

    private EditModes()
    {
    }
}

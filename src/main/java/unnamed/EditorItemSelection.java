package unnamed;

/**
 * The selection of one kind of item of an editor, such as its lanes or its clips.
 */
public class EditorItemSelection extends ItemSelection
{
    public EditorItemSelection(final Host host, final String displayName)
    {
        // The host goes to the base first; a null name is caught only with assertions enabled.
        super(host);
        assert Preconditions.check(displayName != null);
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName()
    {
        return displayName;
    }

    private final String displayName;
}

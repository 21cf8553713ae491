package unnamed;

/**
 * A command run in an editor: it gives the change the editor must be brought up to.
 */
public class EditorCommand
{
    public EditorCommand(final String name)
    {
        assert Preconditions.check(name != null);
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /** The change of the editor's model this command makes; null until it is known. */
    public ModelChange getEditor()
    {
        return editorChange;
    }

    public void setEditor(final ModelChange editorChange)
    {
        // May be set more than once; the last change wins, and null makes the change unknown
        // again.
        this.editorChange = editorChange;
    }

    private final String name;
    private ModelChange editorChange;
}

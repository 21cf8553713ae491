package unnamed;

/**
 * The state of a clip editor, with the settings that content dropped into it goes in with.
 */
public class ClipEditorModel
{
    private final EditSettings insertionContext;

    public ClipEditorModel(final EditSettings insertionContext)
    {
        this.insertionContext = insertionContext;
    }

    /** The settings that content inserted into the editor goes in with. */
    public EditSettings getInsertionContext()
    {
        return insertionContext;
    }
}

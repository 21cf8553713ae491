package unnamed;

/**
 * Follows the selection of a note editor's display: each change lays the editor's header out anew.
 */
public class ViewChangeListener
{
    public ViewChangeListener(final NoteEditorView view)
    {
        // A null view fails here only with assertions enabled; otherwise selectionChanged throws
        // NullPointerException later.
        assert Preconditions.check(view != null);
        this.view = view;
    }

    public void selectionChanged()
    {
        view.revalidateHeader();
    }

    private final NoteEditorView view;
}

package unnamed;

/**
 * An edit session of an editor: its time selection, the clipboard its edits put events into, and
 * its grid.
 */
public class EditorSession extends EditSettings
{
    private final SelectionState selection;
    /**
     * Each session owns one clipboard, created with it and never replaced.
     */
    private final EventClipboard clipboard = new EventClipboard();
    private GridModel grid;

    public EditorSession(final SelectionState selection, final GridModel grid)
    {
        // A null selection is caught only when assertions are enabled.
        assert Checks.checkArgument(selection != null);
        this.selection = selection;
        // The selection is also handed to the base settings as its page.
        setPage(selection);
        this.grid = grid;
    }

    public SelectionState getSelection()
    {
        return selection;
    }

    public EventClipboard getClipboard()
    {
        return clipboard;
    }

    /** The grid that steps snap to, or null. */
    public GridModel getGrid()
    {
        return grid;
    }

    public void setGrid(final GridModel grid)
    {
        this.grid = grid;
    }
}

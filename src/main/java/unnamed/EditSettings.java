package unnamed;

/**
 * The settings an edit runs with: whether it snaps to the grid, and the handles of the clips it
 * inserts.
 */
public class EditSettings extends SamplerOptions
{
    private boolean snapEnabled;
    private ClipHandles handles;

    public EditSettings()
    {
        super(false);
    }

    /** The settings of the selection's edit session. */
    public static EditSettings from(final SelectionState state)
    {
        return state.getSession();
    }

    public boolean isSnapEnabled()
    {
        return snapEnabled;
    }

    public void setSnapEnabled(final boolean snapEnabled)
    {
        this.snapEnabled = snapEnabled;
    }

    /** The handles of inserted clips, or null for none. */
    public ClipHandles getHandles()
    {
        return handles;
    }

    public void setHandles(final ClipHandles handles)
    {
        this.handles = handles;
    }
}

package unnamed;

/**
 * The settings an edit runs with: whether it snaps to the grid, and the handles of the clips it
 * inserts.
 */
public class EditSettings extends SamplerOptions implements ClipParams
{
    private boolean snapEnabled;
    private ClipHandles handles;
    private ParamNode page;
    private KeyRange keyRange;
    /**
     * These two defaults keep their getters from returning null; their setters assert that this
     * stays so.
     */
    private TimeGrid quantizer = TimeGrid.ABSOLUTE;
    private FadeMode fadeMode = FadeMode.CLIP_FADES;

    /**
     * Starts with snapping off, no handles, page or key range, an absolute grid and clip fades.
     */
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
    /** The node the edit is made on, or null. */
    public ParamNode getPage()
    {
        return page;
    }

    public void setPage(final ParamNode page)
    {
        this.page = page;
    }

    /** The grid that points the edit inserts snap to. */
    public TimeGrid getQuantizer()
    {
        return quantizer;
    }

    public void setQuantizer(final TimeGrid quantizer)
    {
        // Null is rejected only when assertions are enabled; without them it would be stored.
        assert Checks.check(quantizer != null);
        this.quantizer = quantizer;
    }

    /** The keys the edit may touch, or null for all. */
    public KeyRange getKeyRange()
    {
        return keyRange;
    }

    public void setKeyRange(final KeyRange keyRange)
    {
        this.keyRange = keyRange;
    }

    public ClipHandles getHandles()
    {
        return handles;
    }

    public void setHandles(final ClipHandles handles)
    {
        this.handles = handles;
    }

    /** Whether range edits also fade the clips they cut; they do unless set otherwise. */
    @Override
    public FadeMode getFadeMode()
    {
        return fadeMode;
    }

    public void setFadeMode(final FadeMode fadeMode)
    {
        // As with the quantizer, null is caught only with assertions enabled.
        assert Checks.check(fadeMode != null);
        this.fadeMode = fadeMode;
    }
}

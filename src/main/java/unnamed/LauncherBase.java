package unnamed;

import java.util.List;

/**
 * Base of the clip selections of the clip launcher.
 */
public abstract class LauncherBase extends SelectionBase
{
    /**
     * The key getSelectionKey returns unless a subclass overrides it.
     */
    public static final ContextKey CLIP_SELECTION = new ContextKey("clip_selection");

    /**
     * The track is passed unchanged to SelectionBase.
     */
    protected LauncherBase(final Track model)
    {
        super(model);
    }

    /** The key of the selection; the plain clip selection's is CLIP_SELECTION. */
    public ContextKey getSelectionKey()
    {
        return CLIP_SELECTION;
    }

    /**
     * Adds the actions of the selection's clips; the plain clip selection has none of its own.
     */
    protected void addClipActions(final List actions)
    {
    }
}

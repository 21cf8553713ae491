package unnamed;

/**
 * Base of the playhead selection.
 */
public abstract class PlayheadBase extends SelectionBase
{
    protected PlayheadBase(final Track model)
    {
        // The track becomes the selection's model in SelectionBase.
        super(model);
    }
}

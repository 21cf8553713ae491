package unnamed;

/**
 * Base of the loop region selections.
 */
public abstract class LoopRegionBase extends SelectionBase
{
    /**
     * The track becomes the selection's model through SelectionBase.
     */
    protected LoopRegionBase(final Track model)
    {
        super(model);
    }
}

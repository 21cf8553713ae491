package unnamed;

/**
 * Base of the loop selections.
 */
public abstract class LoopBase extends SelectionBase
{
    /**
     * The track becomes the selection's model through SelectionBase.
     */
    protected LoopBase(final Track model)
    {
        super(model);
    }
}

package unnamed;

/**
 * Base of the selections of items paired with clips, such as modulators.
 */
public abstract class ClipPairBase extends SelectionBase
{
    /**
     * Each selection is bound to the track model it was made with.
     */
    protected ClipPairBase(final Track model)
    {
        super(model);
    }
}

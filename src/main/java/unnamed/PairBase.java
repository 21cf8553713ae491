package unnamed;

/**
 * Base of the selections that come in pairs (audio clips and samples).
 */
public abstract class PairBase extends SelectionBase
{
    protected PairBase(final Track model)
    {
        // Hands the track to SelectionBase; this level adds nothing.
        super(model);
    }
}

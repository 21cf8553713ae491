package unnamed;

/**
 * Base of the grid selection.
 */
public abstract class GridBase extends SelectionBase
{
    /**
     * The track model is handed to SelectionBase unchanged.
     */
    protected GridBase(final Track model)
    {
        super(model);
    }
}

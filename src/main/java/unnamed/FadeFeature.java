package unnamed;

/**
 * Fading the items of a time selection in or out.
 */
public abstract class FadeFeature extends Feature
{
    /**
     * The name is the one the feature is registered under.
     */
    protected FadeFeature(final String name)
    {
        super(name);
    }

    /** Fades the items in from their start to the start of the selection. */
    public abstract void fadeIn(SelectionState selection);

    /** Fades the items out from the end of the selection to their end. */
    public abstract void fadeOut(SelectionState selection);
}

package unnamed;

/**
 * Adds its conditions to a filter that is being built.
 */
public abstract class FilterContributor
{
    /**
     * Adds conditions through addFilter, and an item must pass all of them.
     */
    public abstract void apply(FilterBuilder filterBuilder);
}

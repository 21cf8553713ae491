package unnamed;

/**
 * A rule that decides the default of items.
 */
public abstract class AbstractRuleBase extends Feature
{
    protected AbstractRuleBase(final String name)
    {
        // The name goes straight to Feature, with no check here.
        super(name);
    }
}

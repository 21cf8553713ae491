package unnamed;

/**
 * A signal node as its copies give it, the result of a routing rule; the runtime class of the copies that cast to it implements it.
 */
public interface RuleResult
{
}

package unnamed;

/**
 * A copy of a rule; the runtime class of such copies implements it.
 */
public interface RuleView
{
}

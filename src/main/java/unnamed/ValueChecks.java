package unnamed;

/**
 * Assertion helper under the name ValueChecks; the checks are those of unnamed.Preconditions.
 */
public class ValueChecks extends Preconditions
{
}

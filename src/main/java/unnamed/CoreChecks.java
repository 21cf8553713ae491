package unnamed;

/**
 * Assertion helper under the name CoreChecks; the checks are those of unnamed.Preconditions.
 */
public class CoreChecks extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name ScalarChecks; the checks are those of unnamed.Preconditions.
 */
public class ScalarChecks extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name StateChecks; the checks are those of unnamed.Preconditions.
 */
public class StateChecks extends Preconditions
{
}

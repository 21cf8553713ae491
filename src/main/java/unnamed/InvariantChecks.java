package unnamed;

/**
 * Assertion helper under the name InvariantChecks; the checks are those of unnamed.Preconditions.
 */
public class InvariantChecks extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name ArgumentChecks; the checks are those of unnamed.Preconditions.
 */
public class ArgumentChecks extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name SelectRangeChecks; the checks are those of unnamed.Preconditions.
 */
public class SelectRangeChecks extends Preconditions
{
}

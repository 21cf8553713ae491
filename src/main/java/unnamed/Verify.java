package unnamed;

/**
 * Assertion helper under the name Verify; the checks are those of unnamed.Preconditions.
 */
public class Verify extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Validation; the checks are those of unnamed.Preconditions.
 */
public class Validation extends Preconditions
{
}

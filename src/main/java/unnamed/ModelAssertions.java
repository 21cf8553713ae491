package unnamed;

/**
 * Assertion helper under the name ModelAssertions; the checks are those of unnamed.Preconditions.
 */
public class ModelAssertions extends Preconditions
{
}

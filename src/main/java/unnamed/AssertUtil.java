package unnamed;

/**
 * Assertion helper under the name AssertUtil; the checks are those of unnamed.Preconditions.
 */
public class AssertUtil extends Preconditions
{
}

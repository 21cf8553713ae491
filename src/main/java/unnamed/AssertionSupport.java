package unnamed;

/**
 * Assertion helper under the name AssertionSupport; the checks are those of unnamed.Preconditions.
 */
public class AssertionSupport extends Preconditions
{
}

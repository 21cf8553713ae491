package unnamed;

/**
 * Assertion helper under the name AssertSupport; the checks are those of unnamed.Preconditions.
 */
public class AssertSupport extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name ThreadAssertions; the checks are those of unnamed.Preconditions.
 */
public class ThreadAssertions extends Preconditions
{
}

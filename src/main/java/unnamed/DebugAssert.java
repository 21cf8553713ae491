package unnamed;

/**
 * Assertion helper under the name DebugAssert; the checks are those of unnamed.Preconditions.
 */
public class DebugAssert extends Preconditions
{
}

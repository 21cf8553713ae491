package unnamed;

/**
 * Assertion helper under the name DebugChecks; the checks are those of unnamed.Preconditions.
 */
public class DebugChecks extends Preconditions
{
}

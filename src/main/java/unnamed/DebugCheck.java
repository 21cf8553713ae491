package unnamed;

/**
 * Assertion helper under the name DebugCheck; the checks are those of unnamed.Preconditions.
 */
public class DebugCheck extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name AssertHelper; the checks are those of unnamed.Preconditions.
 */
public class AssertHelper extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name SampleChecks; the checks are those of unnamed.Preconditions.
 */
public class SampleChecks extends Preconditions
{
}

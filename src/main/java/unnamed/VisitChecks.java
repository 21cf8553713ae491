package unnamed;

/**
 * Assertion helper under the name VisitChecks; the checks are those of unnamed.Preconditions.
 */
public class VisitChecks extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Assert; the checks are those of unnamed.Preconditions.
 */
public class Assert extends Preconditions
{
}

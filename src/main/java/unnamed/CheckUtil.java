package unnamed;

/**
 * Assertion helper under the name CheckUtil; the checks are those of unnamed.Preconditions.
 */
public class CheckUtil extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Assert2; the checks are those of unnamed.Preconditions.
 */
public class Assert2 extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Assert3; the checks are those of unnamed.Preconditions.
 */
public class Assert3 extends Preconditions
{
}

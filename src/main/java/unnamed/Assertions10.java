package unnamed;

/**
 * Assertion helper under the name Assertions10; the checks are those of unnamed.Preconditions.
 */
public class Assertions10 extends Preconditions
{
}

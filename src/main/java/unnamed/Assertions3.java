package unnamed;

/**
 * Assertion helper under the name Assertions3; the checks are those of unnamed.Preconditions.
 */
public class Assertions3 extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Assertions11; the checks are those of unnamed.Preconditions.
 */
public class Assertions11 extends Preconditions
{
}

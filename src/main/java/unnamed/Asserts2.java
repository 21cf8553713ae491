package unnamed;

/**
 * Assertion helper under the name Asserts2; the checks are those of unnamed.Preconditions.
 */
public class Asserts2 extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Asserts3; the checks are those of unnamed.Preconditions.
 */
public class Asserts3 extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Assertions8; the checks are those of unnamed.Preconditions.
 */
public class Assertions8 extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Assertions7; the checks are those of unnamed.Preconditions.
 */
public class Assertions7 extends Preconditions
{
}

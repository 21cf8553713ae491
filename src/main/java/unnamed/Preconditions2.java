package unnamed;

/**
 * Assertion helper under the name Preconditions2; the checks are those of unnamed.Preconditions.
 */
public class Preconditions2 extends Preconditions
{
}

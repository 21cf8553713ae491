package unnamed;

/**
 * Assertion helper under the name Invariants2; the checks are those of unnamed.Preconditions.
 */
public class Invariants2 extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Invariants; the checks are those of unnamed.Preconditions.
 */
public class Invariants extends Preconditions
{
}

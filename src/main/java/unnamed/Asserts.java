package unnamed;

/**
 * Assertion helper under the name Asserts; the checks are those of unnamed.Preconditions.
 */
public class Asserts extends Preconditions
{
}

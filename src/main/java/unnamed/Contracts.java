package unnamed;

/**
 * Assertion helper under the name Contracts; the checks are those of unnamed.Preconditions.
 */
public class Contracts extends Preconditions
{
}

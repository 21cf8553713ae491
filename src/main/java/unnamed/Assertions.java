package unnamed;

/**
 * Assertion helper under the name Assertions; the checks are those of unnamed.Preconditions.
 */
public class Assertions extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Assertions4; the checks are those of unnamed.Preconditions.
 */
public class Assertions4 extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Assertions5; the checks are those of unnamed.Preconditions.
 */
public class Assertions5 extends Preconditions
{
}

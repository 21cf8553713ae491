package unnamed;

/**
 * Assertion helper under the name Assertions6; the checks are those of unnamed.Preconditions.
 */
public class Assertions6 extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name Check; the checks are those of unnamed.Preconditions.
 */
public class Check extends Preconditions
{
}

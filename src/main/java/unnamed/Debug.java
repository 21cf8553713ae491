package unnamed;

/**
 * Assertion helper under the name Debug; the checks and the log are those of unnamed.Preconditions.
 */
public class Debug extends Preconditions
{
}

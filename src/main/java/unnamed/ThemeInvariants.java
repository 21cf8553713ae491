package unnamed;

/**
 * Assertion helper under the name ThemeInvariants; the checks are those of unnamed.Preconditions.
 */
public class ThemeInvariants extends Preconditions
{
}

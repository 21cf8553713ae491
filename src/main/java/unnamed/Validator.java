package unnamed;

/**
 * Assertion helper under the name Validator; the checks are those of unnamed.Preconditions.
 */
public class Validator extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper under the name BindingChecks; the checks are those of unnamed.Preconditions.
 */
public class BindingChecks extends Preconditions
{
}

package unnamed;

/**
 * Assertion helper that the checks of AssertionChecks hand a failed condition to, with its owner,
 * severity and text; the static checks are those of Preconditions.
 */
public class AssertionChecker extends Preconditions
{
    /** Logs a failed condition and returns it, so the assert that asked fails. */
    public boolean check (String owner, Severity severity, boolean condition, String text)
    {
        // Only a false condition is logged; returning it unchanged lets callers write assert
        // checker.check(...).
        if (!condition)
            log.error (severity + " assertion failed (" + owner + "): " + text);
        return condition;
    }
}

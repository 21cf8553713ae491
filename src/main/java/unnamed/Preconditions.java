package unnamed;

/**
 * Checks behind every assertion-helper name: each method returns its condition, so that the
 * assert it stands in fails when the condition is false.
 */
public class Preconditions
{
    /** Logger that the assertion helpers hand to the code that reports through them. */
    public static final Log log = Log.get ("assertions");

    /**
     * Same logger as log under another name, so all three names reach one logger.
     */
    public static final Log LOG = log;

    public static final Log LOGGER = log;

    /**
     * Protected so subclasses such as Preconditions2 can extend it. The checks themselves are
     * reached statically.
     */
    protected Preconditions ()
    {
    }

    /**
     * Returns the condition unchanged. Inside an assert, the call is not evaluated at all when
     * assertions are disabled.
     */
    public static boolean check (boolean condition)
    {
        return condition;
    }

    public static boolean checkArgument (boolean condition)
    {
        return condition;
    }

    public static boolean checkState (boolean condition)
    {
        return condition;
    }

    public static boolean checkInput (boolean condition)
    {
        return condition;
    }

    public static boolean checkWaveform (boolean condition)
    {
        return condition;
    }

    public static boolean checkStrict (boolean condition)
    {
        return condition;
    }

    public static boolean checkTrue (boolean condition)
    {
        return condition;
    }

    public static boolean checkVersion (boolean condition)
    {
        return condition;
    }

    public static boolean ensure (boolean condition)
    {
        return condition;
    }

    public static boolean expect (boolean condition)
    {
        return condition;
    }

    public static boolean expects (boolean condition)
    {
        return condition;
    }

    public static boolean holds (boolean condition)
    {
        return condition;
    }

    public static boolean inRange (boolean condition)
    {
        return condition;
    }

    public static boolean invariant (boolean condition)
    {
        return condition;
    }

    public static boolean isSet (boolean condition)
    {
        return condition;
    }

    public static boolean isState (boolean condition)
    {
        return condition;
    }

    public static boolean isTrue (boolean condition)
    {
        return condition;
    }

    public static boolean isValid (boolean condition)
    {
        return condition;
    }

    /** A state or key is valid once the object that reports it has one. */
    public static boolean isValid (Object state)
    {
        // A Boolean counts by its own value, so Boolean.FALSE is invalid. Any other object is
        // valid when it is not null.
        return state instanceof Boolean ? (Boolean) state : state != null;
    }

    public static boolean validate (Object status)
    {
        // Same rule as isValid(Object), including the Boolean case.
        return isValid (status);
    }

    public static boolean precondition (boolean condition)
    {
        return condition;
    }

    public static boolean require (boolean condition)
    {
        return condition;
    }

    public static boolean that (boolean condition)
    {
        return condition;
    }

    public static boolean verifies (boolean condition)
    {
        return condition;
    }

    public static boolean verify (boolean condition)
    {
        return condition;
    }

    public static boolean verifyArgument (boolean condition)
    {
        return condition;
    }

    public static boolean verifyState (boolean condition)
    {
        return condition;
    }

    /** Logs the message and returns false, so the assert that calls it fails. */
    public static boolean fail (String message)
    {
        log.error (message);
        return false;
    }

    public static boolean reportFailure (String message)
    {
        // Same as fail: logs the message and returns false.
        return fail (message);
    }
}

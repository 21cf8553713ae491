package unnamed;

/**
 * Analysis of audio failed.
 */
public class AnalysisException extends Exception
{
    public AnalysisException(String message, Throwable cause)
    {
        // Keeps the cause, so the underlying failure stays in the stack trace.
        super(message, cause);
    }

    public AnalysisException(String message)
    {
        super(message);
    }
}

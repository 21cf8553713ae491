package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A named logger over java.util.logging.
 */
public class Log
{
    public static Log get (String name)
    {
        // java.util.logging returns the same logger for a name, so two Logs with one name write to
        // one logger.
        return new Log (Logger.getLogger (name));
    }

    private Log (Logger logger)
    {
        this.logger = logger;
    }

    public boolean isDebugEnabled ()
    {
        // Debug means FINE; check this before building costly debug messages.
        return logger.isLoggable (Level.FINE);
    }

    public void debug (Object message)
    {
        logger.log (Level.FINE, String.valueOf (message));
    }

    public void info (Object message)
    {
        logger.log (Level.INFO, String.valueOf (message));
    }

    public void log (Object message)
    {
        info (message);
    }

    public void warn (Object message)
    {
        logger.log (Level.WARNING, String.valueOf (message));
    }

    public void error (Object message)
    {
        // A throwable given alone is logged with its message and its stack trace.
        if (message instanceof Throwable)
            error (((Throwable) message).getMessage (), (Throwable) message);
        else
            logger.log (Level.SEVERE, String.valueOf (message));
    }

    public void error (Object message, Throwable error)
    {
        logger.log (Level.SEVERE, String.valueOf (message), error);
    }

    private final Logger logger;
}

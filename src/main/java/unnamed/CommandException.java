package unnamed;

/**
 * Thrown by a command that cannot be executed.
 */
public class CommandException extends Exception
{
    public CommandException(String message)
    {
        super(message);
    }
}

package unnamed;

/**
 * Thrown when a typed-in value cannot be read.
 */
public class ValueParseException extends Exception
{
    public ValueParseException(final String text)
    {
        // The message is the fixed prefix followed by the text as typed.
        super("cannot parse value: " + text);
    }
}

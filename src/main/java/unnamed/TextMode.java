package unnamed;

/**
 * How a parameter shows its value as text.
 */
public enum TextMode
{
    /**
     * The only mode; the value is shown as plain text.
     */
    TEXT
}

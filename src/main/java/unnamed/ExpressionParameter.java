package unnamed;

/**
 * The parameter that holds the note expression an owner edits, by its name.
 */
public class ExpressionParameter
{
    /**
     * The value starts at the default, so resetValue returns the parameter to the state it was
     * built in.
     */
    public ExpressionParameter(final String defaultValue)
    {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(final String value)
    {
        this.value = value;
    }

    /** Gives the parameter its default again. */
    public void resetValue()
    {
        this.value = defaultValue;
    }

    private final String defaultValue;
    private String value;
}

package unnamed;

/**
 * The name under which a document is shown.
 */
public class DisplayName
{
    public DisplayName(final String text)
    {
        // Text must not be null, since equals and hashCode call its methods directly.
        assert Preconditions.check(text != null);
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    @Override
    public boolean equals(final Object other)
    {
        return other instanceof DisplayName && ((DisplayName) other).text.equals(text);
    }

    @Override
    public int hashCode()
    {
        return text.hashCode();
    }

    private final String text;
}

package unnamed;

import java.util.Locale;

/**
 * Turns parameter values into text and typed-in text back into values.
 */
public abstract class ValueFormatter
{
    /**
     * Reads a number from the text; current is the value the text replaces.
     */
    public double parse(final String src, final double current) throws ValueParseException
    {
        try
        {
            // The text is trimmed first, so surrounding spaces are accepted; this default does not
            // use current.
            return Double.parseDouble(src.trim());
        }
        catch (final NumberFormatException e)
        {
            // Text that is not a number, such as "abc", becomes a ValueParseException carrying the
            // original text. A null src throws NullPointerException instead.
            throw new ValueParseException(src);
        }
    }

    /**
     * The value with two decimals, or one in short form; prefix puts a plus sign before positive
     * values.
     */
    public String format(final double value, final boolean shortForm, final boolean prefix)
    {
        // Locale.ROOT keeps a dot as the decimal mark whatever the system locale. For example,
        // 1.234 gives "1.2" in short form and "1.23" otherwise.
        final String text = String.format(Locale.ROOT, shortForm ? "%.1f" : "%.2f", value);
        // Only values above zero get the plus sign, for example "+0.50"; zero and negative values
        // do not.
        return prefix && value > 0 ? "+" + text : text;
    }
}

package unnamed;

/**
 * Gives the label shown for a value of a choice.
 */
public interface LabelProvider
{
    /**
     * Gives a source of the text rather than a fixed string.
     */
    StringSource getLabel (Object value);
}

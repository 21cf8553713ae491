package unnamed;

public interface ValueProvider extends ValueSource
{
    /**
     * Returns the display value.
     *
     * @return the display value.
     */
    default double getDisplayValue()
    {
        // The display value is the raw value turned into a double unless an implementer overrides
        // it.
        return toDouble(getValue());
    }

    boolean isEnabled();

    /** Reads the value this provider gives for the node. */
    Object read(com.drarovan.ramona.core.AbstractNode node);

    /** Writes the value to the node. */
    void write(com.drarovan.ramona.core.AbstractNode node, Object value);
}

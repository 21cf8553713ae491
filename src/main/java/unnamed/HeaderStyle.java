package unnamed;

/**
 * The look of a header's padding, applied to the panel that pads it.
 */
public interface HeaderStyle
{
    /**
     * Changes the padding object it is given and returns nothing.
     */
    void applyTo(ParameterSnapshot6 padding);
}

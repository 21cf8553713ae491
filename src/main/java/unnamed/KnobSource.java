package unnamed;

/**
 * The value a knob shows and sets, from 0 to 1.
 */
public interface KnobSource
{
    /**
     * Read by a bound knob in place of its own value.
     */
    float getValue();

    /**
     * The knob asserts the range 0 to 1 before calling this.
     */
    void setValue(float value);
}

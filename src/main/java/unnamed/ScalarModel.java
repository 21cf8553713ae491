package unnamed;

/**
 * A value model of a primary and a secondary value.
 */
public interface ScalarModel extends ValueModel
{
    /**
     * Sets both values in one call instead of two.
     */
    void setValue(double value, double secondaryValue);
}

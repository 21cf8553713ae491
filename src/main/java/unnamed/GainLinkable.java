package unnamed;

/**
 * An outline whose stroke an envelope follows.
 */
public interface GainLinkable
{
    double getWidth();

    /**
     * The stroke width; Gain asserts that it is not negative.
     */
    void setWidth(double width);
}

package unnamed;

/**
 * A scale between the normalised values of a parameter and the values it shows.
 */
public interface ValueScale
{
    /** The scaled value of the normalised one. */
    double apply(double normalised);

    /** The normalised value of the scaled one. */
    double invert(double scaled);
}

package unnamed;

/**
 * Something drawn as a line from a start point to an end point.
 */
public interface Connectable
{
    double getStartX();

    double getStartY();

    double getEndX();

    double getEndY();
}

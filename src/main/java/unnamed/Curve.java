package unnamed;

/**
 * A curve of points between a start and an end position.
 */
public interface Curve {

    double getStart();

    double getEnd();

    /**
     * Raw list; callers cast the elements themselves.
     */
    java.util.List getPoints();
}

package unnamed;

/**
 * Answers, for a position, the nearest snapping candidate and the candidates on either side of it.
 */
public interface CurveModel {
    /**
     * Each method takes a position and answers with a candidate position.
     */
    double nearest(double param);

    double minAbove(double param);

    double minFrom(double param);

    double maxFrom(double param);

    double maxBelow(double param);
}

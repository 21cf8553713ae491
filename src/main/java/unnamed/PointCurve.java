package unnamed;

/**
 * A curve given by points, each a scalar item at a position.
 */
public interface PointCurve extends Curve
{
}

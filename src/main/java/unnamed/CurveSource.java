package unnamed;

/**
 * A source whose values follow a curve of a given shape.
 */
public interface CurveSource
{
    /**
     * The shape the source's values follow between points.
     */
    CurveShape getShape();
}

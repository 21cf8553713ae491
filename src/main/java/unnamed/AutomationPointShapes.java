package unnamed;

import java.util.List;

/**
 * The shapes of one automation point.
 */
public interface AutomationPointShapes
{
    /**
     * Whether any shape of this point acts on the target.
     */
    boolean contains(ShapeTarget target);

    List getShapes();
}

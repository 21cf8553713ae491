package unnamed;

/**
 * A collection of automation shapes that can be asked for a target.
 */
public interface AutomationShapes
{
    /**
     * Whether any shape in the collection acts on the target.
     */
    boolean contains(ShapeTarget target);
}

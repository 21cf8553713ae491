package unnamed;

/**
 * Shapes automation towards some targets.
 */
public interface AutomationShaper
{
    /**
     * Whether this shaper acts on the target at all.
     */
    boolean contains(ShapeTarget target);
}

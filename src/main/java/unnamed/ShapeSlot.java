package unnamed;

/**
 * The slot of an automation shape, which names the target the shape acts on.
 */
public interface ShapeSlot
{
    /**
     * Callers compare the returned target by identity, not equals.
     */
    ShapeTarget getTarget();
}

package unnamed;

/**
 * A child of an item's base object that carries automation.
 */
public interface ClipChild
{
    /**
     * The target whose automation this child carries.
     */
    AutomationTarget getTarget();
}

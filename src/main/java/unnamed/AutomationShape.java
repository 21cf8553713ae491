package unnamed;

/**
 * One shape of an automation point: its slot (and so its target) and its amount.
 */
public interface AutomationShape
{
    /**
     * The slot says which target the amount applies to.
     */
    ShapeSlot getSlot();

    double getAmount();
}

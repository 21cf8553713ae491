package unnamed;

/**
 * A parameter with enabled, active, visible and selected flags and an int value, seen as the
 * levels of the node line.
 */
public interface IParameter21 extends Entity
{
    BaseType getBaseType();

    ElementType getElementType();

    /**
     * Each copy method pairs with the type getter declared just before it.
     */
    Element copyElement();

    EntityType getEntityType();

    Entity copyEntity();
}

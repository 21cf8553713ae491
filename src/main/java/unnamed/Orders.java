package unnamed;

/**
 * The orders visits use when none is given.
 */
public final class Orders
{
    /**
     * Holds only static members, so it is never instantiated.
     */
    private Orders()
    {
    }

    public static Order defaultOrder()
    {
        return Order.FORWARD;
    }
}

package unnamed;

/**
 * The order in which a visit takes the content of a node.
 */
public enum Order
{
    /**
     * The order Orders.defaultOrder gives when a visit names none.
     */
    FORWARD,
    REVERSE
}

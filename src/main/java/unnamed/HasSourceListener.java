package unnamed;

/**
 * A node whose value slots tell listeners when they change.
 */
public interface HasSourceListener
{
}

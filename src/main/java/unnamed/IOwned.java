package unnamed;

/**
 * A node that owns the slots it holds.
 */
public interface IOwned
{
}

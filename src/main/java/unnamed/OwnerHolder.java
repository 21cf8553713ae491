package unnamed;

/**
 * A node seen as the holder of the parts it owns.
 */
public interface OwnerHolder
{
}

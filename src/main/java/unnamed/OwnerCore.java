package unnamed;

/**
 * A node seen as the owner at the core of its children.
 */
public interface OwnerCore
{
}

package unnamed;

/**
 * A node seen as the owner whose name its children refer to.
 */
public interface NameRefView
{
}

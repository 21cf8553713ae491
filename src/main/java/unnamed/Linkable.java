package unnamed;

/**
 * Something a parameter or an item can be linked to.
 */
public interface Linkable
{
}

package unnamed;

/**
 * A node copy as an object that a view shows.
 */
public interface ViewObject
{
}

package unnamed;

/**
 * A descriptor as the type of an object that a view shows.
 */
public interface ViewObjectType
{
}

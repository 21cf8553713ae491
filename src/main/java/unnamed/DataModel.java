package unnamed;

/**
 * The data a view shows.
 */
public interface DataModel
{
}

package unnamed;

/**
 * A child of a timeline, visited in the timeline's walks.
 */
public interface Child
{
}

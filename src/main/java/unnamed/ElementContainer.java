package unnamed;

/**
 * A node that holds elements, as the elements name their parent.
 */
public interface ElementContainer
{
}

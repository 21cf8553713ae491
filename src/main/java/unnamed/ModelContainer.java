package unnamed;

/**
 * A node that holds model objects, as the objects name their parent.
 */
public interface ModelContainer
{
}

package unnamed;

/**
 * A file of the timeline, known by name.
 */
public interface NamedFile extends Traversable
{
}

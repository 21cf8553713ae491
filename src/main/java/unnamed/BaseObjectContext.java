package unnamed;

/**
 * A descriptor seen as the context of base objects.
 */
public interface BaseObjectContext
{
}

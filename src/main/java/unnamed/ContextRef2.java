package unnamed;

/**
 * A descriptor seen as the context of a domain.
 */
public interface ContextRef2
{
}

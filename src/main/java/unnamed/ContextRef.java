package unnamed;

/**
 * A descriptor seen as the context of the values its nodes hold.
 */
public interface ContextRef
{
}

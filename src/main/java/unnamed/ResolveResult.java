package unnamed;

/**
 * The entry a resolver found for a target.
 */
public interface ResolveResult
{
}

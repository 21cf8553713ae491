package unnamed;

/**
 * What a visitor found on a node visit and is given back to handle.
 */
public interface VisitResult
{
}

package unnamed;

/**
 * Read-only view of a value bound across several nodes.
 */
public interface MultiValueView
{
}

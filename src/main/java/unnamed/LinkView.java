package unnamed;

/**
 * Read-only view of a modulation link.
 */
public interface LinkView
{
}

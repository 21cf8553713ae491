package unnamed;

/**
 * Read-only view of a connector reference.
 */
public interface ConnectorView
{
}

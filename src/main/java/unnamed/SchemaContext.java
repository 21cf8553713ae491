package unnamed;

/**
 * The schema of a settings node, as the settings give it.
 */
public interface SchemaContext
{
}

package unnamed;

/**
 * Provides the controller mappings that a mapping component shows.
 */
public interface MappingProvider
{
}

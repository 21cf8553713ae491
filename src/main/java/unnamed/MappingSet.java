package unnamed;

/**
 * A set of controller mappings.
 */
public interface MappingSet
{
}

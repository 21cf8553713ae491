package unnamed;

/**
 * Marker interface that adds no members to MappingTarget.
 */
public interface Mappable extends MappingTarget {
}

package unnamed;

/**
 * Marker class that adds no members to MappingTarget (a class, as MappingAction writes its engine
 * field).
 */
public abstract class Mappable extends MappingTarget {
}

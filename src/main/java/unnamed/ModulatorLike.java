package unnamed;

/**
 * Base of the objects that act as modulators.
 */
public interface ModulatorLike {
}

package unnamed;

/**
 * An object that can be copied; the runtime class of a copy implements it.
 */
public interface Copyable {
}

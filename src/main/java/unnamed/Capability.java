package unnamed;

/**
 * Base of the capabilities an object can declare.
 */
public interface Capability {
}

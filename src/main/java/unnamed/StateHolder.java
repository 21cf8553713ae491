package unnamed;

/**
 * Holds state that is brought up to date on request.
 */
public interface StateHolder {
}

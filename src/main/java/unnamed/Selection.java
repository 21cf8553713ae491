package unnamed;

/**
 * The items selected in a host.
 */
public interface Selection {
}

package unnamed;

/**
 * Base of the objects that host other objects.
 */
public interface HostBase {
}

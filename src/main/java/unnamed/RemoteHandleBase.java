package unnamed;

/**
 * Base of the handles to remote objects.
 */
public interface RemoteHandleBase {
}

package unnamed;

/**
 * Base of the clip types.
 */
public interface ClipBase {
}

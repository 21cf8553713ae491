package unnamed;

/**
 * What a copy of an item is.
 */
public interface CopyResult {
}

package unnamed;

/**
 * Base of the objects that scan files.
 */
public interface ScannerBase {
}

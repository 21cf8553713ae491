/*
 * A ScannerBase subtype that declares no members of its own.
 */
package unnamed;

public interface FileScanner extends ScannerBase { }

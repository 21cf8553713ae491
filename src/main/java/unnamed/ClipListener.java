/*
 * Declares no members of its own; everything comes from ClipBase.
 */
package unnamed;

public interface ClipListener extends ClipBase {
}

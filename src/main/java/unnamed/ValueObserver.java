/*
 * Declares no members beyond those inherited from ValueObserverBase.
 */
package unnamed;

public interface ValueObserver extends ValueObserverBase {
}

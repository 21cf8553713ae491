/*
 * Declares no members beyond those inherited from ObserverBase.
 */
package unnamed;

public interface ParameterObserver extends ObserverBase {
}

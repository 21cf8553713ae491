/*
 * Declares no members of its own; everything comes from ObservableBase.
 */
package unnamed;

public interface ObservableSource extends ObservableBase {
}

/*
 * Runs the inherited update and then postUpdate, in that order.
 */
package unnamed;

public abstract class AbstractStateBase extends StateObject implements StateHolder {

  protected AbstractStateBase() {}

  protected final void refreshState() {
    super.update();
    postUpdate();
  }
}

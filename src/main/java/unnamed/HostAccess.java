package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Access to what a host holds: its node, its selection and the listener for its changes.
 */
public interface HostAccess {

    /**
     * Host has the same three getters but does not implement this interface.
     */
    AbstractNode getNode();

    Selection getSelection();

    ChangeListener getChangeListener();
}

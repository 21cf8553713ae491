package unnamed;

import com.drarovan.ramona.core.CopyableNode;

/**
 * A node whose changes its event listeners hear of; the runtime class of the copies that cast to it
 * implements it.
 */
public interface ObservableNode extends ListenableNode, PropertyNode, CopyableNode
{
}

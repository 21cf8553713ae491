package unnamed;

import com.drarovan.ramona.core.Node;

/**
 * Holds the model node it stands for.
 */
public interface NodeHolder
{
    /**
     * Node here is the imported core Node, which shadows this package's Node interface.
     */
    Node getNode();
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Metadata that a provider hands along with a document or a connection; a connection owns its
 * metadata node.
 */
public class Metadata extends AbstractNode implements ReferenceHolder
{
    /**
     * Sets up nothing beyond what AbstractNode does.
     */
    public Metadata()
    {
    }
}

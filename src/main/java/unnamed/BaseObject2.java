package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the setting nodes that hold a target and clamped int settings.
 */
public abstract class BaseObject2 extends AbstractNode
{
    protected BaseObject2()
    {
    }

    /** Records that the reference under the key is about to take the new value. */
    protected void checkReferenceChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        // The key, node, new value and ownership flag are passed on unchanged; this level adds no
        // checks of its own.
        recordReferenceChange(key, node, newValue, owned);
    }
}

package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * The node that caches the primary values of its owner.
 */
public class PrimaryCache extends AbstractNode2 implements CacheView
{
    /**
     * Needs no setup of its own.
     */
    public PrimaryCache()
    {
    }
}

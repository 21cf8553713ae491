package unnamed;

import java.util.List;

/**
 * A holder of device chains.
 */
public interface ChainRef
{
    /**
     * A raw List, so the element type is unchecked and callers cast each chain.
     */
    List getChains();
}

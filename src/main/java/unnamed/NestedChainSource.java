package unnamed;

/**
 * The source of a device whose chains are nested in it.
 */
public interface NestedChainSource extends SourceRef
{
    /**
     * The chains nested in this source's device are reached through this reference.
     */
    ChainRef getChainRef();
}

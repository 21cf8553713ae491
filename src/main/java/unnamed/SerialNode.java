package unnamed;

/**
 * A node that is written and read through the indexes of an IndexProvider.
 */
public abstract class SerialNode {
    /**
     * Fixed at construction; every read and write of the node uses this provider.
     */
    private final com.drarovan.base.serial.IndexProvider indexProvider;

    protected SerialNode(final com.drarovan.base.serial.IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
    }

    public com.drarovan.base.serial.IndexProvider getIndexProvider() {
        return indexProvider;
    }
}
